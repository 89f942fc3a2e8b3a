/*
 * On the UI thread, hides the empty-list text and shows the notice layout of ListviweActivity.
 */
package com.bridenix.player.app;

import android.view.View;

class ListVisibilityRunnable implements Runnable {
    final ListVisibilityTimerTask owner;

    ListVisibilityRunnable(ListVisibilityTimerTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.emptyText.setVisibility(View.GONE);
        owner.activity.noticeLayout.setVisibility(View.VISIBLE);
    }
}
