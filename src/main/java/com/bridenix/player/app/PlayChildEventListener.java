/*
 * Watches a Firebase location for child events. Firebase calls onChildAdded once for each existing
 * child when the listener is attached, and again for each new one. Each call starts its own
 * one-shot read of activity.versionRef through VersionCheckListener, so three children mean three
 * version checks. The changed and removed handlers decode into local maps and stop there. Errors
 * reach an empty onCancelled and are ignored.
 */
package com.bridenix.player.app;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;

import java.util.HashMap;

/**
 * Firebase child event listener.
 * On add: reads the version node and checks for an app update.
 * On change and remove: reads the child data without using it.
 */
class PlayChildEventListener implements ChildEventListener {
    final PlayActivity activity;

    PlayChildEventListener(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
    }

    @Override
    public void onChildAdded(DataSnapshot snapshot, String previousChildName) {
        ChildAddedTypeIndicator t =
                new ChildAddedTypeIndicator(this);
        HashMap<String, Object> channelData = snapshot.getValue(t);
        // The decoded child is passed along because VersionCheckListener puts its description into
        // the update screen's "new" extra.
        activity.versionRef.addListenerForSingleValueEvent(new VersionCheckListener(this, channelData));
    }

    @Override
    public void onChildChanged(DataSnapshot snapshot, String previousChildName) {
        ChildChangedTypeIndicator t =
                new ChildChangedTypeIndicator(this);
        HashMap<String, Object> channelData = snapshot.getValue(t);
    }

    @Override
    public void onChildMoved(DataSnapshot snapshot, String previousChildName) {}

    @Override
    public void onChildRemoved(DataSnapshot snapshot) {
        ChildRemovedTypeIndicator t =
                new ChildRemovedTypeIndicator(this);
        HashMap<String, Object> removedData = snapshot.getValue(t);
    }
}
