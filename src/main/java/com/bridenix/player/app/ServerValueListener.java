/*
 * Rebuilds the activity's channel list from one snapshot, then installs a new ChannelListAdapter
 * over that list on the list view.
 */
package com.bridenix.player.app;

import android.widget.BaseAdapter;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;

class ServerValueListener implements ValueEventListener {
    final ChannelChildListener owner;

    ServerValueListener(ChannelChildListener channelChildListener) {
        owner = channelChildListener;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // The new list is assigned before the adapter is built, so the adapter and later playlist
        // taps read the same list.
        owner.activity.channelItems = new ArrayList<>();
        try {
            GenericTypeIndicator<HashMap<String, Object>> ind = new ChannelDataTypeIndicator(this);
            for (DataSnapshot entry : dataSnapshot.getChildren()) {
                owner.activity.channelItems.add(entry.getValue(ind));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        owner.activity.listView.setAdapter(new ChannelListAdapter(owner.activity, owner.activity.channelItems));
        ((BaseAdapter) owner.activity.listView.getAdapter()).notifyDataSetChanged();
    }

    @Override
    public void onCancelled(DatabaseError error) {
    }
}
