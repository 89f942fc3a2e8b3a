/*
 * Button handler in PlayActivity that opens the system cast settings screen; any result comes back
 * to PlayActivity's onActivityResult with request code 0.
 */
package com.bridenix.player.app;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

/**
 * Click listener that opens the Android cast settings screen.
 */
class CastSettingsClickListener implements View.OnClickListener {
    final PlayActivity activity;

    CastSettingsClickListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivityForResult(
                new Intent(Settings.ACTION_CAST_SETTINGS), 0);
    }
}
