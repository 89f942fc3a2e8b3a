/*
 * Drives PlayActivity under Robolectric with intents shaped like those from the channel list. Each
 * test checks one area: which stream address and headers reach the player, what the control
 * buttons do to the view and window, where the exit button leads, or how the server list follows
 * the Firebase "servers" node. open builds and resumes the activity, then idles the main looper so
 * posted work and database callbacks have run before any assertion. After each test, clearServers
 * removes the node and flushes the looper, so server entries never carry over.
 */
package com.bridenix.player.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class PlayerTest {
    /**
     * Tests write server entries here and expect the activity's list to reflect them.
     */
    private final DatabaseReference servers = FirebaseDatabase.getInstance().getReference("servers");

    @After
    public void clearServers() {
        // Removal is followed by an idle so listener callbacks finish inside this test.
        servers.removeValue();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The extras ListItemClickListener puts, with a channel uid and the requested server. */
    static Intent channel(String url, String uid, String server, String playing) {
        // uid, server and playing set uid_channel, server_channel and choose_playing; empty
        // strings give a plain single stream with no server list.
        return new Intent().putExtra("url", url).putExtra("userAgent", "UA").putExtra("referer", "http://ref")
                .putExtra("origin", "http://origin").putExtra("uid_channel", uid).putExtra("server_channel", server)
                .putExtra("choose_playing", playing).putExtra("player", "1").putExtra("type", "channel");
    }

    private static PlayActivity open(Intent intent) {
        PlayActivity activity = Robolectric.buildActivity(PlayActivity.class, intent).setup().get();
        // Setup alone can leave posted work and database callbacks pending, so the looper is idled
        // before returning.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Map<String, Object> server(String channel, String uid, String url) {
        Map<String, Object> entry = new HashMap<>();
        entry.put("uid_channel", channel);
        entry.put("uid_server", uid);
        entry.put("url_channel", url);
        entry.put("userAgent", "UA" + uid);
        entry.put("referer", "http://ref" + uid);
        entry.put("origin", "http://origin" + uid);
        return entry;
    }

    /**
     * Reads what the player was given: the media item's uri, plus the user agent and the Referer
     * and Origin headers on its data source factory, and checks that play was requested.
     */
    private static void assertPlaying(PlayActivity activity, String url, String userAgent, String referer, String origin) {
        MediaSource media = activity.player.getMediaSource();
        assertEquals(url, media.mediaItem.uri);
        assertEquals(userAgent, media.dataSourceFactory.getUserAgent());
        assertEquals(referer, media.dataSourceFactory.getDefaultRequestProperties().get("Referer"));
        assertEquals(origin, media.dataSourceFactory.getDefaultRequestProperties().get("Origin"));
        assertTrue(activity.player.getPlayWhenReady());
    }

    /**
     * With a null convertView, the adapter builds a new row that reflects its current items.
     */
    private static String rowText(PlayActivity activity, int position) {
        View row = activity.listView.getAdapter().getView(position, null, activity.listView);
        return ((android.widget.TextView) row.findViewById(R.id.txt)).getText().toString();
    }

    private static Object rowBackground(PlayActivity activity, int position) {
        return activity.listView.getAdapter().getView(position, null, activity.listView).findViewById(R.id.linear).getBackground();
    }

    @Test
    public void playsTheUrlWithItsHeaders() {
        // With empty uid, server and playing, the url extra plays directly with the intent's
        // header extras.
        PlayActivity activity = open(channel("http://tv/live.m3u8", "", "", ""));

        assertPlaying(activity, "http://tv/live.m3u8", "UA", "http://ref", "http://origin");
        assertNotNull(activity.interstitialAd);
    }

    @Test
    public void controlsResizeTurnEnterPipShowTracksAndCast() throws Exception {
        PlayActivity activity = open(channel("http://tv/live.m3u8", "", "", ""));
        // Landscape comes from the manifest entry for the activity, not from a runtime request.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).screenOrientation);

        // Resize toggles FIT to FILL and back again.
        activity.findViewById(R.id.resizeButton).performClick();
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FILL, activity.playerView.getResizeMode());
        activity.findViewById(R.id.resizeButton).performClick();
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIT, activity.playerView.getResizeMode());

        // The orientation toggle also sets the resize mode, FIT for portrait and FILL for
        // landscape, whatever the resize button last set.
        activity.findViewById(R.id.orientationButton).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, activity.getRequestedOrientation());
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FIT, activity.playerView.getResizeMode());
        activity.findViewById(R.id.orientationButton).performClick();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, activity.getRequestedOrientation());
        assertEquals(AspectRatioFrameLayout.RESIZE_MODE_FILL, activity.playerView.getResizeMode());

        activity.findViewById(R.id.pipButton).performClick();
        assertTrue(activity.isInPictureInPictureMode());

        activity.findViewById(R.id.trackButton).performClick();
        assertEquals("Track selection", shadowOf((AlertDialog) ShadowAlertDialog.getLatestDialog()).getTitle().toString());

        activity.findViewById(R.id.castButton).performClick();
        assertEquals("android.settings.CAST_SETTINGS", shadowOf(activity).getNextStartedActivityForResult().intent.getAction());

        View exit = activity.findViewById(R.id.exitButton);
        // A touch down at (1,1) gives the exit button its pressed background, and the matching up
        // gives it the released one.
        exit.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertTrue(exit.getBackground() instanceof PressedDrawable);
        exit.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        assertTrue(exit.getBackground() instanceof ReleasedDrawable);

        // Tapping the video area must not close the screen.
        activity.playerView.performClick();
        assertFalse(activity.isFinishing());

        // After about 1.8 s, a timer has set the hide-navigation flag on the decor view.
        LaunchApp.settle(1800);
        assertTrue((activity.getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_HIDE_NAVIGATION) != 0);
    }

    @Test
    public void exitGoesAsFarAsTheExtrasSay() {
        // With none of play, m3 or exit, exit just finishes; with play="1" it opens
        // ListviweActivity first, and for m3 and exit only finishing is checked.
        PlayActivity plain = open(channel("http://tv/a", "", "", ""));
        plain.findViewById(R.id.exitButton).performClick();
        assertTrue(plain.isFinishing());

        PlayActivity toList = open(channel("http://tv/a", "", "", "").putExtra("play", "1"));
        toList.findViewById(R.id.exitButton).performClick();
        assertEquals(ListviweActivity.class.getName(), shadowOf(toList).getNextStartedActivity().getComponent().getClassName());
        assertTrue(toList.isFinishing());

        PlayActivity task = open(channel("http://tv/a", "", "", "").putExtra("m3", "1"));
        task.findViewById(R.id.exitButton).performClick();
        assertTrue(task.isFinishing());

        PlayActivity all = open(channel("http://tv/a", "", "", "").putExtra("exit", "1"));
        all.findViewById(R.id.exitButton).performClick();
        assertTrue(all.isFinishing());
    }

    @Test
    public void serversOfTheChannelAreListedAndFollowTheDatabase() {
        // Two servers of channel c1, uids 1 and 2.
        servers.child("s1").setValue(server("c1", "1", "http://tv/1"));
        servers.child("s2").setValue(server("c1", "2", "http://tv/2"));

        // Asks for server "1" with choose_playing "2": the test expects row 0 highlighted and
        // selectedServer "1", while channelUrl and serverUid come from server 2.
        PlayActivity activity = open(channel("http://tv/1", "c1", "1", "2"));

        assertEquals(2, activity.channelItems.size());
        assertEquals("server 1", rowText(activity, 0));
        assertEquals("server 2", rowText(activity, 1));
        assertTrue(rowBackground(activity, 0) instanceof ActiveServerBackgroundDrawable);
        assertTrue(rowBackground(activity, 1) instanceof RoundedStrokeDrawable);
        assertEquals("http://tv/2", activity.channelUrl);
        assertEquals("2", activity.serverUid);
        assertEquals("1", activity.selectedServer);

        // Changing one field updates that item in place, and the adapter must hold the very list
        // the activity keeps.
        servers.child("s2").child("url_channel").setValue("http://tv/2b");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://tv/2b", activity.channelItems.get(1).get("url_channel"));
        assertEquals(activity.channelItems, ((ChannelListAdapter) activity.listView.getAdapter()).items);

        // Removing s1 leaves server 2 as the only row, now at position 0.
        servers.child("s1").removeValue();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.channelItems.size());
        assertEquals("server 2", rowText(activity, 0));

        // A server without a uid hides its row; that view, reused for a readable row, shows again.
        servers.child("s3").setValue(Map.of("uid_channel", "c1", "url_channel", "http://tv/3"));
        shadowOf(Looper.getMainLooper()).idle();
        // s3 has no uid_server, so its row at position 1 is built with its container gone.
        View hidden = activity.listView.getAdapter().getView(1, null, activity.listView);
        assertEquals(View.GONE, hidden.findViewById(R.id.linear).getVisibility());
        // Passing the hidden view back as convertView for a normal row must set it visible again,
        // or recycled rows would stay hidden.
        View reused = activity.listView.getAdapter().getView(0, hidden, activity.listView);
        assertEquals(View.VISIBLE, reused.findViewById(R.id.linear).getVisibility());
    }

    @Test
    public void tappingAServerSwitchesTheStreamAfterAMoment() throws Exception {
        servers.child("s1").setValue(server("c1", "1", "http://tv/1"));
        servers.child("s2").setValue(server("c1", "2", "http://tv/2"));
        // With choose_playing empty, selectedServer stays "".
        PlayActivity activity = open(channel("http://tv/1", "c1", "0", ""));
        assertEquals("", activity.selectedServer);

        // The tap pauses at once; the new stream starts only after a delay, which settle(800)
        // covers.
        shadowOf(activity.listView).performItemClick(1);
        assertFalse(activity.player.getPlayWhenReady());

        LaunchApp.settle(800);
        // Server 2's own address and suffixed headers must replace the intent's, serverId becomes
        // "2", and row 1 takes the active background.
        assertPlaying(activity, "http://tv/2", "UA2", "http://ref2", "http://origin2");
        assertEquals("2", activity.serverId);
        assertTrue(rowBackground(activity, 1) instanceof ActiveServerBackgroundDrawable);
    }
}
