/*
 * Timer task that posts ImmersiveRunnable to the UI thread, because the window's decor view may
 * only be changed there.
 */
package com.bridenix.player.app;

import java.util.TimerTask;

class ImmersiveTask extends TimerTask {
    final PlayActivity activity;

    ImmersiveTask(PlayActivity playActivity) {
        activity = playActivity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(new ImmersiveRunnable(ImmersiveTask.this));
    }
}
