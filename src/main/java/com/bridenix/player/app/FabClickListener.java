/*
 * Switches the screen from the channel list to the entry form by hiding channelList2 and emptyText
 * and showing noticeLayout, then makes Exo the default player with web unchecked.
 */
package com.bridenix.player.app;

import android.view.View;

class FabClickListener implements View.OnClickListener {
    final ListviweActivity activity;

    FabClickListener(ListviweActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        activity.channelList2.setVisibility(View.GONE);
        activity.emptyText.setVisibility(View.GONE);
        activity.noticeLayout.setVisibility(View.VISIBLE);
        activity.exoCheck.setChecked(true);
        activity.webCheck.setChecked(false);
    }
}
