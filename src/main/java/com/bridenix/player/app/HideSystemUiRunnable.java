/*
 * On the UI thread, hides the navigation bar with immersive-sticky mode, so a swipe shows the bar
 * only for a moment before it hides again.
 */
package com.bridenix.player.app;

import android.view.View;

class HideSystemUiRunnable implements Runnable {
    final HideUiTimerTask owner;

    HideSystemUiRunnable(HideUiTimerTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
