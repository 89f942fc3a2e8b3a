/*
 * Plays one stream through ExoPlayer, or lists movies taken from a fetched page, while listening
 * to the "servers" node and a version node. onCreate wires each player control to a listener class
 * and reads the channel extras. It then subscribes both database listeners, schedules
 * ImmersiveTask, and either asks ApiRequest for the page or starts playback at once. A fetched
 * page reaches handleApiResponse, which schedules SubtitleScrapeTask; scrapeValue then cuts the
 * page into movieUrls, movieParams and the names shown in the list. onStart loads an interstitial
 * ad every time the activity starts, and onDestroy drops both database listeners.
 */
package com.bridenix.player.app;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.firebase.FirebaseApp;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Plays a channel ("url" with the userAgent, referer and origin extras) and lists its servers from
 * the database, or, for type "movies", lists the movies scraped from the page at "url".
 */
public class PlayActivity extends AppCompatActivity {
    ExoPlayer player;
    StyledPlayerView playerView;
    ListView listView;
    InterstitialAd interstitialAd;
    Timer timer = new Timer();
    TimerTask pendingTask;
    Intent listIntent = new Intent();
    Intent updateIntent = new Intent();
    boolean fillScreen = true;
    double orientationMode = 0;

    /**
     * startPlayback always plays this field, so any code that switches streams has to set mediaUrl
     * before calling it.
     */
    String mediaUrl = "";
    /**
     * Copied from mediaUrl only on the channel path; on the "movies" path it stays "".
     */
    String currentUrl = "";
    String userAgent = "";
    String referer = "";
    String origin = "";
    String trackType = "";
    String selectedId = "";
    String serverId = "";

    /**
     * ChannelChildListener receives this node's children; its listener is kept in serversListener.
     */
    DatabaseReference channelsRef = FirebaseDatabase.getInstance().getReference("servers");
    DatabaseReference versionRef = FirebaseDatabase.getInstance().getReference("oooooooooo");
    ArrayList<HashMap<String, Object>> channelItems = new ArrayList<>();
    String channelUid = "";
    String requestedServer = "";
    String currentServerId = "";
    String channelUrl = "";
    String serverUid = "";
    String selectedServer = "";

    ArrayList<HashMap<String, Object>> updateList = new ArrayList<>();
    String recentVersion = "";
    String updateDescription = "";
    String currentVersion = "";

    String pageHtml = "";
    ChildEventListener serversListener, versionListener;
    /**
     * movieUrls, movieParams and movieList are filled separately by scrapeValue, and each call
     * replaces its list whole. Index i lines up across them only when the page gives the same
     * number of pieces for each pair of markers.
     */
    ArrayList<String> movieUrls = new ArrayList<>();
    ArrayList<String> movieParams = new ArrayList<>();
    ArrayList<HashMap<String, Object>> movieList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.play);
        FirebaseApp.initializeApp(this);
        MobileAds.initialize(this);
        playerView = findViewById(R.id.playerView);
        listView = findViewById(R.id.listView);
        // The player is built before it is attached to the view and before startPlayback can use
        // it.
        player = new ExoPlayer.Builder(this).build();
        playerView.setPlayer(player);
        playerView.setOnClickListener(new PlayClickListener(this));

        findViewById(R.id.resizeButton).setOnClickListener(new ResizeModeClickListener(this));
        ImageView orientationButton = findViewById(R.id.orientationButton);
        orientationButton.setOnClickListener(new OrientationToggleListener(this, orientationButton));
        findViewById(R.id.pipButton).setOnClickListener(new PipClickListener(this));
        findViewById(R.id.trackButton).setOnClickListener(new TrackSelectClickListener(this));
        findViewById(R.id.castButton).setOnClickListener(new CastSettingsClickListener(this));
        findViewById(R.id.exitButton).setOnClickListener(new ExitClickListener(this));
        // Gives all six controls the same stroked background and touch feedback. A control left
        // out of this array keeps its layout styling.
        for (int id : new int[] {R.id.resizeButton, R.id.orientationButton, R.id.pipButton, R.id.trackButton, R.id.castButton, R.id.exitButton}) {
            View control = findViewById(id);
            control.setBackground(new StrokedDrawable(this).withCornerStrokeColor(30, 2, 0xFFFFFFFF, 0x99000000));
            control.setOnTouchListener(new ButtonTouchListener(this, control, 30, 2, "#FFFFFF", "#1A237E", 2));
        }
        listView.setOnItemClickListener(new PlaylistItemClickListener(this));

        // getStringExtra returns null for an extra that is absent, so these fields can hold null
        // rather than "".
        mediaUrl = getIntent().getStringExtra("url");
        userAgent = getIntent().getStringExtra("userAgent");
        referer = getIntent().getStringExtra("referer");
        origin = getIntent().getStringExtra("origin");
        channelUid = getIntent().getStringExtra("uid_channel");
        requestedServer = getIntent().getStringExtra("server_channel");
        currentServerId = getIntent().getStringExtra("choose_playing");
        try {
            currentVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            ToastHelper.showToast(this, e.toString());
        }
        // Both listeners are kept so that onDestroy can remove exactly these instances.
        serversListener = channelsRef.addChildEventListener(new ChannelChildListener(this));
        versionListener = versionRef.addChildEventListener(new PlayChildEventListener(this));
        timer.schedule(new ImmersiveTask(this), 1000);

        // Comparing from the literal side keeps a missing "type" extra from throwing; anything
        // other than "movies" plays the URL directly.
        if ("movies".equals(getIntent().getStringExtra("type"))) {
            // The "url" extra is fetched as a page rather than played, and the response goes to
            // PlayChannelCallback.
            new ApiRequest(this).send(ApiClient.METHOD_GET, mediaUrl, "movies", new PlayChannelCallback(this));
        } else {
            currentUrl = mediaUrl;
            startPlayback();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // A fresh ad request is made on every onStart, so returning to the activity loads another
        // ad.
        InterstitialAd.load(this, "ca-app-pub-0000000000000000/0000000000", new AdRequest.Builder().build(),
                new PlayAdLoadCallback(this));
    }

    /** Drops the database listeners, so a closed player neither lists servers nor offers updates. */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        channelsRef.removeEventListener(serversListener);
        versionRef.removeEventListener(versionListener);
    }

    /**
     * Plays mediaUrl, sending userAgent, referer and origin with each request.
     */
    public void startPlayback() {
        // A new data source factory is built on each call, so the current userAgent, referer and
        // origin go with every request the player makes.
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Referer", referer);
        headers.put("Origin", origin);
        DefaultHttpDataSource.Factory dataSourceFactory = new DefaultHttpDataSource.Factory()
                .setUserAgent(userAgent).setDefaultRequestProperties(headers);
        // DefaultMediaSourceFactory picks the kind of media source from the item's URI and uses
        // the header-carrying factory for its requests.
        player.setMediaSource(new DefaultMediaSourceFactory(dataSourceFactory).createMediaSource(MediaItem.fromUri(mediaUrl)));
        player.prepare();
        // Setting play-when-ready after prepare makes playback begin as soon as enough media is
        // buffered.
        player.setPlayWhenReady(true);
    }

    /**
     * Restarts the same mediaUrl with the current headers.
     */
    public void handleApiSuccess() {
        startPlayback();
    }

    /**
     * Keeps the fetched page and scrapes it on the timer's next turn.
     */
    public void handleApiResponse(String response) {
        // The page is stored before the task is scheduled because the task reads pageHtml when it
        // runs, 100 ms later.
        pageHtml = response;
        timer.schedule(new SubtitleScrapeTask(this), 100);
    }

    /**
     * Collects every piece of text between start and end: slot 2 fills movieUrls, 1 movieParams and
     * 0 the names in movieList, which the list then shows.
     */
    public void scrapeValue(String text, double slot, String start, String end) {
        // Example: text "<b>x</b><b>y</b><b>z", start "<b>", end "</b>" gives ["x", "y"]. The
        // third start marker has no end marker after it, so the loop stops there.
        ArrayList<String> pieces = new ArrayList<>();
        int from = text.indexOf(start);
        while (from != -1) {
            int begin = from + start.length();
            int stop = text.indexOf(end, begin);
            if (stop == -1) {
                break;
            }
            pieces.add(text.substring(begin, stop));
            // The next search starts after the end marker, so text inside a piece already taken is
            // never matched again.
            from = text.indexOf(start, stop + end.length());
        }
        // The slot is compared exactly; any value other than 2 or 1, including 0, falls through to
        // the names branch.
        if (slot == 2) {
            movieUrls = pieces;
        } else if (slot == 1) {
            movieParams = pieces;
        } else {
            movieList = new ArrayList<>();
            for (String name : pieces) {
                HashMap<String, Object> movie = new HashMap<>();
                movie.put("name", name);
                movieList.add(movie);
            }
            // A new adapter is set on each call, so the list shows only the latest scrape.
            listView.setAdapter(new ChannelListAdapter(this, movieList));
        }
    }
}
