/*
 * Static logging helpers. start launches the single shared DebugLogThread, and broadcastLog sends
 * text as an intent with a fixed action and this app's package name.
 */
package com.bridenix.player.app;

import android.content.Context;
import android.content.Intent;

public class DebugLogger {
    static volatile boolean running = false;
    private static Thread logThread = new DebugLogThread();

    public static void start() {
        if (running)
            throw new IllegalStateException("Logger already running");
        logThread.start();
    }
    public static void broadcastLog(String log) {
        // This needs SketchApplication to have a context already, since the package name and the
        // sendBroadcast call come from it.
        Context context = SketchApplication.getContext();
        Intent intent = new Intent();
        intent.setAction("com.sketchware.remod.ACTION_NEW_DEBUG_LOG");
        intent.putExtra("log", log);
        intent.putExtra("packageName", context.getPackageName());
        context.sendBroadcast(intent);
    }
}
