/*
 * Click handler that ignores every click; the PlayActivity it keeps is never read here.
 */
package com.bridenix.player.app;

import android.view.View;

/**
 * Click listener that does nothing.
 */
class PlayClickListener implements View.OnClickListener {
    final PlayActivity activity;

    PlayClickListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
