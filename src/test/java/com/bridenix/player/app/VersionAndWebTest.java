/*
 * Tests the version check that PlayActivity, ListviweActivity and WebViewActivity run, along with
 * the update screen and the web page screen. Version records are written under the Firebase
 * reference below. A screen is expected to open UpdateApkActivity when a record's recent_version
 * is newer than the installed versionName, and not when they are equal, when the record was
 * removed before it was read, or after the screen is destroyed. After each test, clearVersions
 * removes the node and idles the main looper so no record carries over.
 */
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class VersionAndWebTest {
    /**
     * The screens' version check reads this node; the path is used as it stands.
     */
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

    /**
     * Publishes the installed version 1.9, then a record removed before it is read, then 1.10 in
     * its place, and checks what opens; once the screen is destroyed, 1.11 opens nothing.
     */
    private void checkVersions(Class<? extends Activity> screen, Intent intent) {
        // Fixes the installed versionName at "1.9" in Robolectric's package data, so every
        // comparison has a known base.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionName = "1.9";
        // An equal version must open nothing.
        publish("a", "1.9");
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(screen, intent).setup();
        Activity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // "c" is added and removed before the looper runs, so its newer 1.11 must not open the
        // update screen.
        versions.child("a").removeValue();
        versions.child("c").setValue(Map.of("recent_version", "1.11"));
        versions.child("c").removeValue();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());

        // 1.10 must count as newer than 1.9, so the check can't be a plain string comparison,
        // which would put "1.10" before "1.9".
        publish("b", "1.10");

        // The update intent carries the record's url, its description as "new", and "Version : "
        // plus recent_version as "ver".
        Intent update = shadowOf(activity).getNextStartedActivity();
        assertEquals(UpdateApkActivity.class.getName(), update.getComponent().getClassName());
        assertEquals("http://get/1.10", update.getStringExtra("url"));
        assertEquals("Notes 1.10", update.getStringExtra("new"));
        assertEquals("Version : 1.10", update.getStringExtra("ver"));

        // After destroy, a newer record must start nothing.
        controller.destroy();
        publish("d", "1.11");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void playerOpensTheUpdateScreenOnlyForANewerVersion() {
        checkVersions(PlayActivity.class, PlayerTest.channel("http://tv/a", "", "", ""));
    }

    @Test
    public void channelListOpensTheUpdateScreenOnlyForANewerVersion() {
        // The channel list needs no extras.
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

        // The update button opens the download url with ACTION_VIEW.
        activity.findViewById(R.id.update).performClick();

        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("http://get/2.0", view.getDataString());
    }

    @Test
    public void webPageLoadsFullScreenInLandscapeAndBackLeaves() throws Exception {
        ActivityController<WebViewActivity> controller =
                Robolectric.buildActivity(WebViewActivity.class, new Intent().putExtra("url", "http://page/")).setup();
        WebViewActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = activity.findViewById(R.id.webview1);

        // The page loads the url extra through a WebPageClient with JavaScript enabled, in sensor
        // landscape with the fullscreen window flag, and an interstitial ad is created.
        assertEquals("http://page/", shadowOf(web).getLastLoadedUrl());
        assertTrue(web.getWebViewClient() instanceof WebPageClient);
        assertTrue(web.getSettings().getJavaScriptEnabled());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE, activity.getRequestedOrientation());
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertNotNull(activity.interstitialAd);
        // Within about 1.8 s, a timer hides the navigation bar.
        LaunchApp.settle(1800);
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);

        activity.onBackPressed();
        assertTrue(activity.isFinishing());

        // Once destroyed, the timer no longer hides the bars.
        controller.destroy();
        // The flags are cleared after destroy; still 0 after 1.2 s shows the timer has stopped.
        activity.getWindow().getDecorView().setSystemUiVisibility(0);
        LaunchApp.settle(1200);
        assertEquals(0, activity.getWindow().getDecorView().getSystemUiVisibility());
    }
}
