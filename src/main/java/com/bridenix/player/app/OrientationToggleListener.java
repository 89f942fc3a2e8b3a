/*
 * Switches the player between portrait with the video fitted and landscape with the video filling
 * the view, tracking the state in activity.orientationMode.
 */
package com.bridenix.player.app;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.widget.ImageView;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;

class OrientationToggleListener implements View.OnClickListener {
    final PlayActivity activity;

    private final ImageView button;

    OrientationToggleListener(PlayActivity playActivity, ImageView orientationButton) {
        activity = playActivity;
        this.button = orientationButton;
    }

    @Override
    public void onClick(View v) {
        // orientationMode is compared as a double. A value of 0 switches to portrait and FIT and
        // stores 1. A value of 1 switches back to landscape and FILL and stores 0. Any other value
        // makes the click do nothing. Both branches set the same icon.
        if (activity.orientationMode == 0.0) {
            activity.orientationMode = 1;
            button.setImageDrawable(activity.getResources().getDrawable(R.drawable.minimizepipbuttonpng_low));
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            activity.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
        } else if (activity.orientationMode == 1.0) {
            activity.orientationMode = 0;
            button.setImageDrawable(activity.getResources().getDrawable(R.drawable.minimizepipbuttonpng_low));
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            activity.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FILL);
        }
    }
}
