/*
 * Deletes the chosen channel, saves the whole list back to preferences as JSON and refreshes the
 * list view. When that leaves the list empty, it shows the empty text and schedules the follow-up
 * layout change half a second later.
 */
package com.bridenix.player.app;

import android.content.DialogInterface;
import android.view.View;
import android.widget.BaseAdapter;

import com.google.gson.Gson;

class RemoveItemClickListener implements DialogInterface.OnClickListener {
    final ChannelLongClickListener owner;
    private final int position;

    RemoveItemClickListener(ChannelLongClickListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The position is the index captured when the dialog was built, so the list must not
        // change before the user confirms.
        owner.activity.channelList.remove(position);
        // The full list is rewritten under the "data" key. commit writes synchronously on the UI
        // thread, so the save is done before the view refreshes.
        owner.activity.prefs.edit().putString("data", new Gson().toJson(owner.activity.channelList)).commit();
        ((BaseAdapter) owner.activity.channelList2.getAdapter()).notifyDataSetChanged();
        if (owner.activity.channelList.size() == 0) {
            owner.activity.channelList2.setVisibility(View.GONE);
            owner.activity.emptyText.setVisibility(View.VISIBLE);
            owner.activity.loadTask = new RemoveItemTimerTask(this);
            // The 500 ms delay leaves the empty text on screen briefly before RemoveItemTimerTask
            // swaps in the search field and notice layout. The task is also kept in loadTask.
            owner.activity.timer.schedule(owner.activity.loadTask, 500);
        } else {
            owner.activity.channelList2.setVisibility(View.VISIBLE);
        }
    }
}
