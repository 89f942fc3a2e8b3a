/*
 * Hides the navigation bar in sticky immersive mode. setSystemUiVisibility replaces the whole flag
 * set, so only these two flags remain afterwards.
 */
package com.bridenix.player.app;

import android.view.View;

class ImmersiveRunnable implements Runnable {
    final ImmersiveTask task;

    ImmersiveRunnable(ImmersiveTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
