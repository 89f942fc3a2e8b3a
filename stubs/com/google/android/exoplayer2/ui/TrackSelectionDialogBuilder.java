// Stand-in for ExoPlayer 2's track selection dialog: a plain dialog with the given title, since
// the stand-in player has no tracks to list.
package com.google.android.exoplayer2.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

import com.google.android.exoplayer2.ExoPlayer;

public class TrackSelectionDialogBuilder {
    private final Context context;
    private final CharSequence title;

    public TrackSelectionDialogBuilder(Context context, CharSequence title, ExoPlayer player, int trackType) {
        this.context = context;
        this.title = title;
    }

    public TrackSelectionDialogBuilder setAllowMultipleOverrides(boolean allow) {
        return this;
    }

    public TrackSelectionDialogBuilder setAllowAdaptiveSelections(boolean allow) {
        return this;
    }

    public TrackSelectionDialogBuilder setShowDisableOption(boolean show) {
        return this;
    }

    public Dialog build() {
        return new AlertDialog.Builder(context).setTitle(title).setPositiveButton(android.R.string.ok, null).create();
    }
}
