/*
 * Timer callback that moves to ListviweActivity's UI thread to run ListVisibilityRunnable, because
 * a TimerTask runs on the Timer's own thread.
 */
package com.bridenix.player.app;

import java.util.TimerTask;

class ListVisibilityTimerTask extends TimerTask {
    final ListviweActivity activity;

    ListVisibilityTimerTask(ListviweActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new ListVisibilityRunnable(this));
    }
}
