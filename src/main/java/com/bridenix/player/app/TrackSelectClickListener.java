/*
 * Opens ExoPlayer's track selection dialog for the activity's player.
 */
package com.bridenix.player.app;

import android.view.View;

import com.google.android.exoplayer2.ui.TrackSelectionDialogBuilder;

class TrackSelectClickListener implements View.OnClickListener {
    final PlayActivity activity;

    TrackSelectClickListener(PlayActivity playActivity) {
        activity = playActivity;
    }

    @Override
    public void onClick(View v) {
        // trackType is set to "2" and parsed back to 2, ExoPlayer's video track type. The dialog
        // allows several overrides, no adaptive selection, and offers a disable option.
        activity.trackType = "2";
        new TrackSelectionDialogBuilder(activity, "Track selection", activity.player, Integer.parseInt(activity.trackType)).setAllowMultipleOverrides(true).setAllowAdaptiveSelections(false).setShowDisableOption(true).build().show();
    }
}
