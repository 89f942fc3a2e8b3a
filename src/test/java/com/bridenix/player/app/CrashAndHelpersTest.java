/*
 * Tests for crash handling, the debug screen, the log thread, the main back control and the toast
 * helper. Crash and log output are observed through the broadcasts and alarms recorded by
 * Robolectric. lastDebugLog scans every broadcast the application sent and returns the newest one
 * with the debug-log action, or null if there is none.
 */
package com.bridenix.player.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CrashAndHelpersTest {
    private static Intent lastDebugLog() {
        List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
        Intent last = null;
        for (Intent intent : sent) {
            if ("com.sketchware.remod.ACTION_NEW_DEBUG_LOG".equals(intent.getAction())) {
                last = intent;
            }
        }
        return last;
    }

    @Test
    @SuppressWarnings("removal")
    public void anUncaughtExceptionSchedulesTheDebugScreenAndBroadcastsTheTrace() {
        // SketchApplication installs CrashHandler when Robolectric creates the application, before
        // the test body runs.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        assertTrue(handler instanceof CrashHandler);
        SecurityManager previous = System.getSecurityManager();
        // The security manager turns the handler's System.exit into an exception so the test JVM
        // survives. The empty checkPermission allows every other operation.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            handler.uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
            fail("the handler ends the process");
        } catch (SecurityException expected) {
            // The handler ends the process with status 1.
            assertEquals("exit 1", expected.getMessage());
        } finally {
            System.setSecurityManager(previous);
            // Puts back the handler that the application saved, so later tests are not routed to
            // CrashHandler.
            Thread.setDefaultUncaughtExceptionHandler(((CrashHandler) handler).app.defaultHandler);
        }

        Context context = RuntimeEnvironment.getApplication();
        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The debug screen is started through an alarm's pending intent, so the intent is read
        // from the next scheduled alarm rather than from started activities.
        Intent debug = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(DebugActivity.class.getName(), debug.getComponent().getClassName());
        assertTrue(debug.getStringExtra("error").contains("IllegalStateException: boom"));
        // The trace is also broadcast as a debug log together with the package name.
        assertTrue(lastDebugLog().getStringExtra("log").contains("boom"));
        assertEquals(context.getPackageName(), lastDebugLog().getStringExtra("packageName"));
    }

    @Test
    public void debugScreenShowsTheTraceAndItsButtonCloses() {
        DebugActivity activity = Robolectric.buildActivity(DebugActivity.class, new Intent().putExtra("error", "trace"))
                .setup().get();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("trace", shadowOf(dialog).getMessage().toString());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling lets the button's click handling run before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void debugLoggerBroadcastsTheLogAndStartsOnlyOnce() throws Exception {
        DebugLogger.start();
        // Polls for up to 100 × 50 ms for the thread's first broadcast, which carries either a
        // logcat line or the error message from a failed exec.
        for (int i = 0; i < 100 && lastDebugLog() == null; i++) {
            LaunchApp.settle(50);
        }
        assertNotNull(lastDebugLog().getStringExtra("log"));
        assertTrue(DebugLogger.running);
        try {
            // A second start while the logger is running is refused with an IllegalStateException.
            DebugLogger.start();
            fail("a second start is refused");
        } catch (IllegalStateException expected) {
            assertEquals("Logger already running", expected.getMessage());
        }
    }

    @Test
    public void mainBackControlActsLikeTheBackKey() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.findViewById(R.id.back).performClick();

        assertTrue(activity.isFinishing());
    }

    @Test
    public void toastHelperShowsAShortToast() {
        ToastHelper.showToast(RuntimeEnvironment.getApplication(), "Saved");

        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
    }
}
