/*
 * Runs on the UI thread once RemoveItemTimerTask fires after the last channel is removed. It hides
 * the empty-list text and shows the search field and the notice layout.
 */
package com.bridenix.player.app;

import android.view.View;

class EmptyStateRunnable implements Runnable {
    final RemoveItemTimerTask owner;

    EmptyStateRunnable(RemoveItemTimerTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The owner chain leads from RemoveItemTimerTask to RemoveItemClickListener, then to
        // ChannelLongClickListener, and on to its activity.
        owner.owner.owner.activity.emptyText.setVisibility(View.GONE);
        owner.owner.owner.activity.searchEdit.setVisibility(View.GONE);
        owner.owner.owner.activity.searchEdit.setVisibility(View.VISIBLE);
        owner.owner.owner.activity.noticeLayout.setVisibility(View.VISIBLE);
    }
}
