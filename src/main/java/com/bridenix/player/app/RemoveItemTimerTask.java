/*
 * Timer callback that moves to the activity's UI thread to run EmptyStateRunnable, because a
 * TimerTask runs on the Timer's own thread.
 */
package com.bridenix.player.app;

import java.util.TimerTask;

class RemoveItemTimerTask extends TimerTask {
    final RemoveItemClickListener owner;

    RemoveItemTimerTask(RemoveItemClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.owner.activity.runOnUiThread(new EmptyStateRunnable(this));
    }
}
