/*
 * Robolectric tests that drive ListviweActivity through its real views and listeners. They cover
 * loading saved JSON, the empty-list timer, adding, validation, editing, deleting and opening
 * channels. Channels are seeded by writing the "data" preference before the activity is built.
 * Results are checked both in the activity's fields and in the JSON it saves. Each click is
 * followed by idling the main looper so posted work finishes, and timed steps wait through
 * LaunchApp.settle.
 */
package com.bridenix.player.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class ChannelListTest {
    /**
     * The first entry is an Exo stream with every header set. The second is a web page whose
     * referer is the literal "Referer" and whose origin is empty; the edit test expects these
     * stored placeholders to show as empty fields.
     */
    private static final String TWO_CHANNELS = "[{\"txt\":\"One\",\"Url\":\"http://one/live.m3u8\",\"user_agent\":\"UA1\",\"referer\":\"http://ref1\",\"origin\":\"http://o1\",\"type\":\"Exo\"},"
            + "{\"txt\":\"Two\",\"Url\":\"http://two/page\",\"user_agent\":\"UA2\",\"referer\":\"Referer\",\"origin\":\"\",\"type\":\"web\"}]";

    /**
     * Passing null leaves the preference untouched, so the activity starts with no channels.
     * commit writes synchronously, so onCreate already sees the value during setup.
     */
    private ListviweActivity open(String saved) {
        if (saved != null) {
            RuntimeEnvironment.getApplication().getSharedPreferences("data", Context.MODE_PRIVATE)
                    .edit().putString("data", saved).commit();
        }
        return Robolectric.buildActivity(ListviweActivity.class).setup().get();
    }

    /**
     * Returns "" when nothing has been saved, which anEmptyNameOrUrlIsRefused relies on.
     */
    private static String saved(ListviweActivity activity) {
        return activity.prefs.getString("data", "");
    }

    private static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Calls the long-click listener directly with a null row view, then taps one button of the
     * dialog it opened. The tests use the negative button to edit, positive to delete and neutral
     * to cancel.
     */
    private static void longPress(ListviweActivity activity, int position, int button) {
        activity.channelList2.getOnItemLongClickListener().onItemLongClick(activity.channelList2, null, position, position);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        tap(dialog.getButton(button));
    }

    @Test
    public void savedChannelsAreListedWithTheirDetails() {
        ListviweActivity activity = open(TWO_CHANNELS);

        assertEquals(2, activity.channelList2.getAdapter().getCount());
        // The row is built straight from the adapter, so the check does not depend on the ListView
        // having laid out any children.
        View row = activity.channelList2.getAdapter().getView(1, null, activity.channelList2);
        assertEquals("Two", ((TextView) row.findViewById(R.id.title)).getText().toString());
        assertEquals("http://two/page", ((TextView) row.findViewById(R.id.link)).getText().toString());
        assertEquals("UA2", ((TextView) row.findViewById(R.id.userAgent)).getText().toString());
        assertEquals("Referer", ((TextView) row.findViewById(R.id.referer)).getText().toString());
        assertEquals(View.VISIBLE, activity.channelList2.getVisibility());
        assertEquals(View.GONE, activity.emptyText.getVisibility());
    }

    @Test
    public void withNoChannelsTheEmptyMessageGivesWayToTheForm() throws Exception {
        ListviweActivity activity = Robolectric.buildActivity(ListviweActivity.class).create().get();
        assertEquals(View.VISIBLE, activity.emptyText.getVisibility());
        assertEquals(View.GONE, activity.channelList2.getVisibility());

        // Waits past the one-second task that onCreate schedules for an empty list.
        LaunchApp.settle(1800);

        assertEquals(View.GONE, activity.emptyText.getVisibility());
        assertEquals(View.VISIBLE, activity.noticeLayout.getVisibility());
    }

    @Test
    public void addSavesTheFormAsAChannel() {
        ListviweActivity activity = open(null);
        tap(activity.findViewById(R.id.fab));
        assertEquals(View.VISIBLE, activity.noticeLayout.getVisibility());
        assertTrue(activity.exoCheck.isChecked());

        // Checking drm and then web leaves only web checked, so the three boxes act as a single
        // choice.
        tap(activity.drmCheck);
        tap(activity.webCheck);
        assertFalse(activity.exoCheck.isChecked());
        assertFalse(activity.drmCheck.isChecked());
        activity.nameEdit.setText("News");
        activity.urlEdit.setText("http://news/page");
        activity.groupEdit.setText("http://ref");
        tap(activity.findViewById(R.id.saveButton));

        // The expected map shows the form mapping: groupEdit is saved as "referer", an empty
        // user-agent field becomes "Vip Player", and an empty origin is saved as "".
        assertEquals(List.of(Map.of("txt", "News", "Url", "http://news/page", "referer", "http://ref",
                        "user_agent", "Vip Player", "origin", "", "type", "web")),
                new Gson().fromJson(saved(activity), List.class));
        assertEquals(View.GONE, activity.noticeLayout.getVisibility());
        assertEquals(View.VISIBLE, activity.channelList2.getVisibility());
        assertTrue(activity.channelList2.getAdapter() instanceof ListItemAdapter);
        assertEquals(1, activity.channelList2.getAdapter().getCount());
        // A successful save clears the form.
        assertEquals("", activity.nameEdit.getText().toString());
    }

    @Test
    public void anEmptyNameOrUrlIsRefused() {
        ListviweActivity activity = open(null);
        activity.urlEdit.setText("http://x");
        tap(activity.findViewById(R.id.saveButton));
        // Both fields use the same error text, and a refused save writes nothing to the
        // preference.
        assertEquals("Please Entre a Valid URL", activity.nameEdit.getError().toString());

        activity.nameEdit.setText("X");
        activity.urlEdit.setText("");
        tap(activity.findViewById(R.id.saveButton));
        assertEquals("Please Entre a Valid URL", activity.urlEdit.getError().toString());
        assertEquals("", saved(activity));
    }

    @Test
    public void editFillsTheFormAndSaveReplacesTheChannel() {
        ListviweActivity activity = open(TWO_CHANNELS);
        longPress(activity, 0, AlertDialog.BUTTON_NEGATIVE);

        assertEquals(View.VISIBLE, activity.noticeLayout.getVisibility());
        assertEquals("One", activity.nameEdit.getText().toString());
        assertEquals("UA1", activity.searchEdit.getText().toString());
        assertTrue(activity.exoCheck.isChecked());
        // Editing the first row sets editIndex to 0.0.
        assertEquals(0.0, activity.editIndex, 0);

        activity.nameEdit.setText("One HD");
        tap(activity.findViewById(R.id.saveButton));

        assertEquals(2, activity.channelList.size());
        // The edited entry is removed from its old position and appended, so "Two" moves up to
        // index 0; the user agent not retyped in the form is kept.
        assertEquals("Two", activity.channelList.get(0).get("txt"));
        assertEquals("One HD", activity.channelList.get(1).get("txt"));
        assertEquals("UA1", activity.channelList.get(1).get("user_agent"));
        assertTrue(saved(activity).contains("One HD"));
        assertEquals(0.5, activity.editIndex, 0);
    }

    @Test
    public void editShowsTheStoredPlaceholdersAsEmptyFieldsAndTheWebType() {
        ListviweActivity activity = open(TWO_CHANNELS);
        longPress(activity, 1, AlertDialog.BUTTON_NEGATIVE);

        // The stored "Referer" placeholder appears as an empty field, and type "web" checks the
        // web box instead of exo.
        assertEquals("", activity.groupEdit.getText().toString());
        assertTrue(activity.webCheck.isChecked());
        assertFalse(activity.exoCheck.isChecked());
    }

    @Test
    public void deleteRemovesTheChannelAndCancelKeepsIt() throws Exception {
        ListviweActivity activity = open(TWO_CHANNELS);
        longPress(activity, 1, AlertDialog.BUTTON_NEUTRAL);
        assertEquals(2, activity.channelList.size());

        // The neutral button above cancelled without change; the positive button deletes the row,
        // and the list stays visible while one entry remains.
        longPress(activity, 1, AlertDialog.BUTTON_POSITIVE);
        assertEquals(1, activity.channelList.size());
        assertEquals(View.VISIBLE, activity.channelList2.getVisibility());

        longPress(activity, 0, AlertDialog.BUTTON_POSITIVE);
        // Deleting the last channel saves "[]", not "". The empty message then returns, and the
        // form replaces it after the one-second delay, which settle(1200) covers.
        assertEquals("[]", saved(activity));
        assertEquals(View.VISIBLE, activity.emptyText.getVisibility());
        LaunchApp.settle(1200);
        assertEquals(View.GONE, activity.emptyText.getVisibility());
        assertEquals(View.VISIBLE, activity.noticeLayout.getVisibility());
    }

    @Test
    public void tappingAChannelOpensThePlayerOrTheWebPage() {
        ListviweActivity activity = open(TWO_CHANNELS);

        // An "Exo" channel opens PlayActivity with player "1" and type "channel" and carries its
        // headers; a "web" channel opens WebViewActivity with only its URL.
        shadowOf(activity.channelList2).performItemClick(0);
        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://one/live.m3u8", play.getStringExtra("url"));
        assertEquals("UA1", play.getStringExtra("userAgent"));
        assertEquals("http://ref1", play.getStringExtra("referer"));
        assertEquals("http://o1", play.getStringExtra("origin"));
        assertEquals("1", play.getStringExtra("player"));
        assertEquals("channel", play.getStringExtra("type"));

        shadowOf(activity.channelList2).performItemClick(1);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("http://two/page", web.getStringExtra("url"));
    }

    @Test
    public void aDrmChannelOpensThePlayerWithTheDrmPlayer() {
        // Changes only the first channel's type to "drm", which is passed on as the "player"
        // extra.
        ListviweActivity activity = open(TWO_CHANNELS.replace("\"Exo\"", "\"drm\""));

        shadowOf(activity.channelList2).performItemClick(0);

        Intent play = shadowOf(activity).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("drm", play.getStringExtra("player"));
    }

    @Test
    public void theLinkOpensTheTelegramChannelAfterAChannelWasOpened() {
        ListviweActivity activity = open(TWO_CHANNELS);
        shadowOf(activity.channelList2).performItemClick(1);
        assertEquals(WebViewActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // After a channel has been opened, the back image starts a view intent for an outside link
        // with no component. No other activity starts, and channels still open the player
        // afterwards.
        tap(activity.findViewById(R.id.backImage));

        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://t.me/example_channel", view.getDataString());
        assertNull(view.getComponent());
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(activity.channelList2).performItemClick(0);
        assertEquals(PlayActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
