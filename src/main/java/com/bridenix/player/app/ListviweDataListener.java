/*
 * Rebuilds the activity's channel list from a full snapshot: each child becomes one map, and then
 * a fresh ChannelListAdapter is set on the list view.
 */
package com.bridenix.player.app;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;

/**
 * Firebase event listener for the server list. On data change,
 * populates the server list array and sets the adapter.
 */
class ListviweDataListener implements ValueEventListener {
    final ChannelChildListener owner;

    ListviweDataListener(ChannelChildListener listener) {
        this.owner = listener;
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {}

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // A new list replaces the old one each time, so rows removed on the server do not linger.
        owner.activity.channelItems = new ArrayList<>();
        try {
            ListviweDataTypeIndicator t = new ListviweDataTypeIndicator(this);
            // One child that fails to decode ends the loop. With three children and a bad second
            // one, only the first is shown, but the adapter is still set.
            for (DataSnapshot entry : dataSnapshot.getChildren()) {
                owner.activity.channelItems.add(entry.getValue(t));
            }
        } catch (Exception parseError) {
            parseError.printStackTrace();
        }
        // Runs even after a failure or on an empty snapshot, so the list shows whatever was
        // decoded, possibly nothing.
        owner.activity.listView.setAdapter(new ChannelListAdapter(owner.activity, owner.activity.channelItems));
    }
}
