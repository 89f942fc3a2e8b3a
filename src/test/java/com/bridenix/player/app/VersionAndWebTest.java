package com.bridenix.player.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class VersionAndWebTest {
    private final DatabaseReference versions = FirebaseDatabase.getInstance().getReference("oooooooooo");

    @After
    public void clearVersions() {
        versions.removeValue();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void publish(String key, String version) {
        versions.child(key).setValue(Map.of("recent_version", version, "description", "Notes " + version, "url", "http://get/" + version));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Publishes the installed version, then a newer one in its place, and checks what opens. */
    private void checkVersions(Class<? extends Activity> screen, Intent intent) {
        publish("a", "1.0");
        Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());

        versions.child("a").removeValue();
        publish("b", "2.0");

        Intent update = shadowOf(activity).getNextStartedActivity();
        assertEquals(UpdateApkActivity.class.getName(), update.getComponent().getClassName());
        assertEquals("http://get/2.0", update.getStringExtra("url"));
        assertEquals("Notes 2.0", update.getStringExtra("new"));
        assertEquals("Version : 2.0", update.getStringExtra("ver"));
    }

    @Test
    public void playerOpensTheUpdateScreenOnlyForANewerVersion() {
        checkVersions(PlayActivity.class, PlayerTest.channel("http://tv/a", "", "", ""));
    }

    @Test
    public void channelListOpensTheUpdateScreenOnlyForANewerVersion() {
        checkVersions(ListviweActivity.class, new Intent());
    }

    @Test
    public void webPageOpensTheUpdateScreenOnlyForANewerVersion() {
        checkVersions(WebViewActivity.class, new Intent().putExtra("url", "http://page/"));
    }

    @Test
    public void updateScreenShowsTheVersionAndOpensTheDownload() {
        Intent intent = new Intent().putExtra("ver", "Version : 2.0").putExtra("new", "Notes").putExtra("url", "http://get/2.0");
        UpdateApkActivity activity = Robolectric.buildActivity(UpdateApkActivity.class, intent).setup().get();
        assertEquals("Version : 2.0", ((TextView) activity.findViewById(R.id.ver)).getText().toString());
        assertEquals("Notes", ((TextView) activity.findViewById(R.id.news)).getText().toString());

        activity.findViewById(R.id.update).performClick();

        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://get/2.0", view.getDataString());
    }

    @Test
    public void webPageLoadsFullScreenInLandscapeAndBackLeaves() throws Exception {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("url", "http://page/"))
                .setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = activity.findViewById(R.id.webview1);

        assertEquals("http://page/", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getWebViewClient() instanceof WebPageClient);
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertNotNull(activity.interstitialAd);
        LaunchApp.settle(1800);
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
