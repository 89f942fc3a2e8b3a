/*
 * Turns an uncaught exception into a restart: it schedules DebugActivity to open with the stack
 * trace as its "error" extra, broadcasts the same trace through DebugLogger, then ends the
 * process.
 */
package com.bridenix.player.app;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

class CrashHandler implements Thread.UncaughtExceptionHandler {
    final SketchApplication app;

    CrashHandler(SketchApplication app) {
        this.app = app;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        // FLAG_ACTIVITY_CLEAR_TASK means DebugActivity opens in a fresh task, so no screen from
        // the crashed task stays behind it.
        Intent intent = new Intent(app.getApplicationContext(), DebugActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("error", Log.getStackTraceString(e));
        PendingIntent pendingIntent = PendingIntent.getActivity(app.getApplicationContext(), 11111, intent, PendingIntent.FLAG_ONE_SHOT);
        AlarmManager mgr = (AlarmManager) app.getSystemService(Context.ALARM_SERVICE);
        // ELAPSED_REALTIME counts from boot, so a trigger at 1000 ms is already past and the alarm
        // fires at once.
        mgr.set(AlarmManager.ELAPSED_REALTIME, 1000, pendingIntent);
        DebugLogger.broadcastLog(Log.getStackTraceString(e));
        // The process is killed after the alarm is set, so DebugActivity starts in a new process.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);

        app.defaultHandler.uncaughtException(t, e);
    }
}
