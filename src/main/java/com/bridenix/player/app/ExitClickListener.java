/*
 * Closes the player screen in a way chosen by the extras on its intent.
 */
package com.bridenix.player.app;

import android.os.Build;
import android.view.View;

class ExitClickListener implements View.OnClickListener {
    final PlayActivity activity;

    ExitClickListener(PlayActivity playActivity) {
        activity = playActivity;
    }

    @Override
    public void onClick(View v) {
        // The checks run in order. If "exit" is present, the whole task affinity finishes. Else,
        // if "play" is present, ListviweActivity opens through listIntent and this screen
        // finishes. Else, if "m3" is present on API 21 or later, the screen finishes and leaves
        // recents. In every other case, for example "m3" on API 19, the screen just finishes.
        if (activity.getIntent().getStringExtra("exit") == null) {
            if (activity.getIntent().getStringExtra("play") == null) {
                if (activity.getIntent().getStringExtra("m3") != null) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        activity.finishAndRemoveTask();
                        return;
                    }
                }
            } else {
                activity.listIntent.setClass(activity.getApplicationContext(), ListviweActivity.class);
                activity.startActivity(activity.listIntent);
            }
            activity.finish();
        } else {
            activity.finishAffinity();
        }
    }
}
