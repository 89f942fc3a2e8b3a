/*
 * Timer callback that moves to WebViewActivity's UI thread to run HideSystemUiRunnable, because a
 * TimerTask runs on the Timer's own thread.
 */
package com.bridenix.player.app;

import java.util.TimerTask;

class HideUiTimerTask extends TimerTask {
    final WebViewActivity activity;

    HideUiTimerTask(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new HideSystemUiRunnable(this));
    }
}
