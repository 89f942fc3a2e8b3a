/*
 * Watches child records and reacts only to those whose uid_channel equals the activity's
 * channelUid. A matching addition, change or removal starts a one-shot read of channelsRef, each
 * through its own value listener. An addition also copies the server and stream URL into the
 * activity's shared fields.
 */
package com.bridenix.player.app;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ChannelChildListener implements ChildEventListener {
    final PlayActivity activity;

    ChannelChildListener(PlayActivity playActivity) {
        activity = playActivity;
    }

    @Override
    public void onChildAdded(DataSnapshot dataSnapshot, String previousChildName) {
        GenericTypeIndicator<HashMap<String, Object>> ind = new ListviweRowTypeIndicator(this);
        final HashMap<String, Object> childValue = dataSnapshot.getValue(ind);
        try {
            // Any exception in this block is swallowed, including one from a null value or a
            // missing key, so a malformed record is skipped without notice.
            if (activity.channelUid.equals(childValue.get("uid_channel").toString())) {
                activity.channelsRef.addListenerForSingleValueEvent(new ServerValueListener(this));
                // When requestedServer is "0", the selection is cleared. Otherwise a record whose
                // uid_server equals currentServerId supplies channelUrl and serverUid, and
                // selectedServer takes the requested value whether or not this record matched.
                if (!activity.requestedServer.equals("0")) {
                    if (activity.currentServerId.equals(childValue.get("uid_server").toString())) {
                        activity.channelUrl = childValue.get("url_channel").toString();
                        activity.serverUid = childValue.get("uid_server").toString();
                    }
                    activity.selectedServer = activity.requestedServer;
                } else {
                    activity.selectedServer = "";
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onChildChanged(DataSnapshot dataSnapshot, String previousChildName) {
        GenericTypeIndicator<HashMap<String, Object>> ind = new ListviweItemTypeIndicator(this);
        final HashMap<String, Object> childValue = dataSnapshot.getValue(ind);
        // This callback has no try block, so a null value or a missing uid_channel throws out of
        // it; the same holds in onChildRemoved.
        if (activity.channelUid.equals(childValue.get("uid_channel").toString())) {
            activity.channelsRef.addListenerForSingleValueEvent(new ListviweDataListener(this));
        }
    }

    @Override
    public void onChildMoved(DataSnapshot dataSnapshot, String previousChildName) {
    }

    @Override
    public void onChildRemoved(DataSnapshot dataSnapshot) {
        GenericTypeIndicator<HashMap<String, Object>> ind = new ListviweMapTypeIndicator(this);
        final HashMap<String, Object> childValue = dataSnapshot.getValue(ind);
        if (activity.channelUid.equals(childValue.get("uid_channel").toString())) {
            activity.channelsRef.addListenerForSingleValueEvent(new ListviweRefreshListener(this));
        }
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
    }
}
