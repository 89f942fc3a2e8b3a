/*
 * On Android 8.0 and later, moves playback into picture-in-picture. Older devices get a toast, and
 * the screen closes.
 */
package com.bridenix.player.app;

import android.app.PictureInPictureParams;
import android.os.Build;
import android.util.Rational;
import android.view.View;
import android.widget.Toast;

class PipClickListener implements View.OnClickListener {
    final PlayActivity activity;

    PipClickListener(PlayActivity playActivity) {
        activity = playActivity;
    }

    @Override
    public void onClick(View v) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                // The aspect ratio is the player view's current size, so a 1920 by 1080 view gives
                // 1920/1080, that is 16:9.
                Rational aspectRatio = new Rational(activity.playerView.getWidth(), activity.playerView.getHeight());
                PictureInPictureParams mPictureInPictureParams = new PictureInPictureParams.Builder().setAspectRatio(aspectRatio).build();
                activity.enterPictureInPictureMode(mPictureInPictureParams);
            } catch (IllegalStateException e) {
                e.printStackTrace();
            }
        } else {
            Toast.makeText(activity, "Background player not supported on your device", Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }
}
