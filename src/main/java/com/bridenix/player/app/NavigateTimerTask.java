/*
 * Timer callback that moves to EngActivity's UI thread to run NavigateToListRunnable, because a
 * TimerTask runs on the Timer's own thread.
 */
package com.bridenix.player.app;

import java.util.TimerTask;

class NavigateTimerTask extends TimerTask {
    final EngActivity activity;

    NavigateTimerTask(EngActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new NavigateToListRunnable(this));
    }
}
