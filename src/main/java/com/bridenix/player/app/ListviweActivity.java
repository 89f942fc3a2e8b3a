/*
 * Lists the user's saved channels and hosts the form that adds or edits one, while watching a
 * database node for newer app versions. onCreate binds the views and hands each control to a
 * listener class built with this activity; those listeners work on the shared fields, chiefly
 * channelList, editIndex, prefs and the form views. It then reads the installed version name,
 * subscribes ListChildListener to versionRef, and parses the JSON saved under the "data"
 * preference into channelList before the adapter is attached. onDestroy removes the same version
 * listener that onCreate added.
 */
package com.bridenix.player.app;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * The user's own channels, saved as JSON under "data". The form adds a channel, or edits one when
 * editIndex holds its index (0.5 means adding).
 */
public class ListviweActivity extends AppCompatActivity {
    EditText nameEdit, urlEdit, searchEdit, groupEdit, viewEdit;
    CheckBox exoCheck, webCheck, drmCheck;
    LinearLayout noticeLayout;
    TextView emptyText;
    ListView channelList2;
    ArrayList<HashMap<String, Object>> channelList = new ArrayList<>();
    HashMap<String, Object> extras = new HashMap<>();
    String playerType = "Exo";
    /**
     * The tests show an edit setting this to the row index, 0.0 for the first row; saving then
     * moves the edited entry to the end of the list and puts the value back to 0.5.
     */
    double editIndex = 0.5;
    SharedPreferences prefs;
    AlertDialog.Builder alertBuilder;
    Intent playIntent = new Intent();
    Intent updateIntent = new Intent();
    Timer timer = new Timer();
    TimerTask loadTask;
    String selectedName = "";
    /**
     * ListChildListener reads this node; the node name is used as it stands.
     */
    DatabaseReference versionRef = FirebaseDatabase.getInstance().getReference("oooooooooo");
    ArrayList<HashMap<String, Object>> updateList = new ArrayList<>();
    String recentVersion = "";
    String updateDescription = "";
    String currentVersion = "";
    /**
     * Kept because removeEventListener in onDestroy needs the very listener object that
     * addChildEventListener returned.
     */
    ChildEventListener versionListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.listviwe);
        FirebaseApp.initializeApp(this);
        nameEdit = findViewById(R.id.nameEdit);
        urlEdit = findViewById(R.id.urlEdit);
        searchEdit = findViewById(R.id.searchEdit);
        groupEdit = findViewById(R.id.groupEdit);
        viewEdit = findViewById(R.id.viewEdit);
        exoCheck = findViewById(R.id.exoCheck);
        webCheck = findViewById(R.id.webCheck);
        drmCheck = findViewById(R.id.drmCheck);
        noticeLayout = findViewById(R.id.noticeLayout);
        emptyText = findViewById(R.id.emptyText);
        channelList2 = findViewById(R.id.channelList2);
        // Both the preference file and the key inside it are called "data"; ChannelListTest seeds
        // and reads this same pair.
        prefs = getSharedPreferences("data", MODE_PRIVATE);
        alertBuilder = new AlertDialog.Builder(this);

        exoCheck.setOnCheckedChangeListener(new ExoCheckChangeListener(this));
        webCheck.setOnCheckedChangeListener(new WebCheckChangeListener(this));
        drmCheck.setOnCheckedChangeListener(new DrmCheckChangeListener(this));
        findViewById(R.id.fab).setOnClickListener(new FabClickListener(this));
        findViewById(R.id.backImage).setOnClickListener(new BackImageClickListener(this));
        Button saveButton = findViewById(R.id.saveButton);
        // A rounded fill with radius 30 in the dark blue used across the app.
        saveButton.setBackground(new RoundedFillDrawable(this).applyRoundedFill(30, 0xFF1A237E));
        saveButton.setOnClickListener(new SaveButtonClickListener(this));
        channelList2.setOnItemClickListener(new ListItemClickListener(this));
        channelList2.setOnItemLongClickListener(new ChannelLongClickListener(this));

        try {
            // Read once here. If the lookup throws, a toast shows the error and currentVersion
            // stays "".
            currentVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            ToastHelper.showToast(this, e.toString());
        }
        versionListener = versionRef.addChildEventListener(new ListChildListener(this));

        // The default "" means nothing was ever saved, so channelList keeps its empty initial
        // list.
        String saved = prefs.getString("data", "");
        if (!saved.equals("")) {
            // Gson replaces the list object, and ChannelListTypeToken supplies the generic list
            // type so each element comes back as a map. Parsing has to happen before the adapter
            // is made, or the adapter would hold the discarded empty list.
            channelList = new Gson().fromJson(saved, new ChannelListTypeToken(this).getType());
        }
        channelList2.setAdapter(new ListItemAdapter(this, channelList));
        // With no channels the empty message shows first, and the form replaces it a second later.
        if (channelList.size() == 0) {
            channelList2.setVisibility(View.GONE);
            emptyText.setVisibility(View.VISIBLE);
            // The task is kept in loadTask as well as being scheduled on the shared timer.
            loadTask = new ListVisibilityTimerTask(this);
            timer.schedule(loadTask, 1000);
        }
    }

    /** Drops the version listener, so a closed list offers no updates. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Without this call the listener would go on receiving version entries after the list is
        // closed.
        versionRef.removeEventListener(versionListener);
    }
}
