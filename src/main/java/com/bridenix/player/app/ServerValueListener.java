package com.bridenix.player.app;

import android.widget.BaseAdapter;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One-shot read that rebuilds PlayActivity's channel list from every child of the snapshot.
 */
class ServerValueListener implements ValueEventListener {
    final ChannelChildListener activity;

    ServerValueListener(ChannelChildListener channelChildListener) {
        activity = channelChildListener;
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // A fresh list replaces the old one, so entries never pile up across reads.
        activity.activity.channelItems = new ArrayList<HashMap<String, Object>>();
        // A child that fails to parse ends the loop. Children read before it are kept and still
        // shown.
        try {
            GenericTypeIndicator<HashMap<String, Object>> _ind = new ChannelDataTypeIndicator(ServerValueListener.this);
            for (DataSnapshot _data : dataSnapshot.getChildren()) {
                HashMap<String, Object> _map = _data.getValue(_ind);
                activity.activity.channelItems.add(_map);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A new adapter is set on every read instead of updating the old one.
        activity.activity.listView.setAdapter(new ChannelListAdapter(activity.activity, activity.activity.channelItems));
        (((BaseAdapter) activity.activity.listView.getAdapter())).notifyDataSetChanged();
    }

    @Override
    public void onCancelled(DatabaseError error) {
    }
}
