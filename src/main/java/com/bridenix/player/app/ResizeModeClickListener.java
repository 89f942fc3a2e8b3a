/*
 * Switches the player's resize mode between FILL and FIT on each click.
 */
package com.bridenix.player.app;

import android.view.View;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

class ResizeModeClickListener implements View.OnClickListener {
    final PlayActivity activity;

    ResizeModeClickListener(PlayActivity playActivity) {
        activity = playActivity;
    }

    @Override
    public void onClick(View v) {
        // A true fillScreen means the next click fills. True sets FILL and stores false; false
        // sets FIT and stores true.
        if (activity.fillScreen) {
            activity.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
            activity.fillScreen = false;
        } else {
            activity.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
            activity.fillScreen = true;
        }
    }
}
