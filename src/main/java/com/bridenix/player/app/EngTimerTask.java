/*
 * Timer callback that moves to EngActivity's UI thread to run PlayAnimationRunnable, because a
 * TimerTask runs on the Timer's own thread.
 */
package com.bridenix.player.app;

import java.util.TimerTask;

class EngTimerTask extends TimerTask {
    final EngActivity activity;

    EngTimerTask(EngActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new PlayAnimationRunnable(this));
    }
}
