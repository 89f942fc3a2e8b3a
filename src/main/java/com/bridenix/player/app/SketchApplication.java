package com.bridenix.player.app;

import android.app.Application;
import android.content.Context;

/**
 * Keeps the application context for static helpers and routes uncaught exceptions to
 * CrashHandler, which shows them in DebugActivity.
 */
public class SketchApplication extends Application {
    private static Context mApplicationContext;
    Thread.UncaughtExceptionHandler defaultHandler;

    public static Context getContext() {
        return mApplicationContext;
    }

    @Override
    public void onCreate() {
        mApplicationContext = getApplicationContext();
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));
        super.onCreate();
    }
}
