/*
 * Refills the activity's channel list from a full snapshot on each change and sets a new
 * ChannelListAdapter, so the list view always reflects the latest data read.
 */
package com.bridenix.player.app;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

/**
 * Firebase event listener for server list refresh. On data change,
 * re-populates the server list and refreshes the adapter.
 */
class ListviweRefreshListener implements ValueEventListener {
    final ChannelChildListener owner;

    ListviweRefreshListener(ChannelChildListener listener) {
        this.owner = listener;
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {}

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // A fresh list each time keeps old rows out after the server drops them.
        owner.activity.channelItems = new ArrayList<>();
        try {
            ListviweRefreshTypeIndicator t = new ListviweRefreshTypeIndicator(this);
            // Decoding stops at the first child that throws, and the rows decoded before it are
            // kept.
            for (DataSnapshot entry : dataSnapshot.getChildren()) {
                owner.activity.channelItems.add(entry.getValue(t));
            }
        } catch (Exception parseError) {
            parseError.printStackTrace();
        }
        // Set even when decoding failed part way, so a partial or empty list is shown rather than
        // the previous one.
        owner.activity.listView.setAdapter(new ChannelListAdapter(owner.activity, owner.activity.channelItems));
    }
}
