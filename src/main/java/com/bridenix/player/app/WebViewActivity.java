/*
 * Shows the web page named by the intent's "url" extra in a full-screen, landscape WebView with
 * JavaScript and zoom on. onCreate binds the views and attaches a child listener to versionRef,
 * then sets up Firebase and the ads SDK. It then configures the window, which starts a one-second
 * repeating timer, loads the page and reads the installed versionName into currentVersion. Each
 * onStart requests an interstitial ad, and onDestroy cancels the timer and detaches the listener.
 */
package com.bridenix.player.app;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class WebViewActivity extends AppCompatActivity {
    InterstitialAd interstitialAd;
    /**
     * One timer serves the whole activity. After onDestroy cancels it, scheduling on it again
     * throws IllegalStateException.
     */
    private Timer timer = new Timer();
    private Intent playIntent = new Intent();
    Intent updateIntent = new Intent();
    /**
     * Field initializers run when the activity object is built, so this instance is fetched before
     * onCreate calls FirebaseApp.initializeApp.
     */
    private FirebaseDatabase firebase = FirebaseDatabase.getInstance();
    private double o101 = 0;
    String updateDescription = "";
    private String packageName = "";
    /**
     * Stays "" if the package lookup in configureWindow fails.
     */
    String currentVersion = "";
    private TimerTask hideUiTask;

    private LinearLayout linear1, linear2;
    private WebView webView;

    String recentVersion = "";
    private ChildEventListener versionListener;
    ArrayList<HashMap<String, Object>> updateList = new ArrayList<>();

    DatabaseReference versionRef = firebase.getReference("oooooooooo");

    private void initViews(final Bundle _savedInstanceState) {
        linear1 = findViewById(R.id.linear2);
        linear2 = findViewById(R.id.linear3);
        webView = findViewById(R.id.webview1);
        // Page callbacks go to the WebPageClient set below.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSupportZoom(true);
        webView.setWebViewClient(new WebPageClient(this));

        versionListener = new DatabaseChildListener(this);
        // The listener stays attached until onDestroy removes it.
        versionRef.addChildEventListener(versionListener);

    }
    /**
     * Locks orientation, goes full screen, starts the UI-hiding timer and loads the page. It uses
     * webView, so initViews must run first.
     */
    private void configureWindow() {
        // Below API 9 only fixed landscape is used. Later versions use sensor landscape, which
        // follows the device between the two landscape directions.
        if (Build.VERSION.SDK_INT < 9) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // On Android 9 and later, the layout may extend into a display cutout along the short
        // edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        startTimer();
        webView.loadUrl(getIntent().getStringExtra("url"));
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            getWindow().getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        packageName = "com.bridenix.player.app";
        try{
            // A failed lookup shows the exception text in a toast instead of stopping the
            // activity.
            currentVersion = getPackageManager().getPackageInfo(packageName, PackageManager.GET_ACTIVITIES).versionName;
        }catch (Exception e){
            showToast(e.toString());
        }
    }
    public void startTimer() {
        hideUiTask = new HideUiTimerTask(this);
        // The first run comes after 1 s, then one every 1 s at a fixed rate, so late runs are
        // caught up. Each call adds another task to the same timer.
        timer.scheduleAtFixedRate(hideUiTask, 1000, 1000);
    }

    @Deprecated
    public void showToast(String message) { Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show(); }
    public void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        // Each call starts a new load, and InterstitialLoadCallback receives the result.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", adRequest,
                new InterstitialLoadCallback(this));
    }
    @Override
    public void onBackPressed() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later, the task also leaves recents. super is not called, so this
            // replaces the default back handling.
            finishAndRemoveTask();
        } else {
            finish();
        }

    }
    @Override
    protected void onCreate(Bundle _savedInstanceState) {
        super.onCreate(_savedInstanceState);
        // The layout must be set before initViews, whose findViewById calls depend on it.
        setContentView(R.layout.webview);
        // initViews runs before configureWindow because configureWindow uses webView.
        initViews(_savedInstanceState);
        FirebaseApp.initializeApp(this);
        MobileAds.initialize(this);
        // The test device list is registered before any ad request, and the first request here
        // comes in onStart.
        List<String> testDeviceIds = Arrays.asList("3F3C35CB4D205E7A3C498F7427B5F8C6");
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        MobileAds.setRequestConfiguration(configuration);
        configureWindow();


    }
    @Override
    public void onStart() {
        super.onStart();
        // This runs on every return to the foreground, so each visit requests a new ad.
        loadInterstitialAd();
    }

    /**
     * Stops the UI-hiding timer and the database listener, so neither outlives the screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        timer.cancel();
        versionRef.removeEventListener(versionListener);
    }
}
