/*
 * Listens to child events for ListviweActivity. Only additions lead to further work: each added
 * child's decoded map goes to a VersionCheckListener3 for one read of versionRef. Changes and
 * removals only decode their value, and moves and cancellations are ignored.
 */
package com.bridenix.player.app;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ListChildListener implements ChildEventListener {
    final ListviweActivity activity;

    ListChildListener(ListviweActivity listviweActivity) {
        activity = listviweActivity;
    }

    @Override
    public void onChildAdded(DataSnapshot dataSnapshot, String previousChildName) {
        // Each added child starts a one-shot read of versionRef, which is handed that child's
        // value.
        GenericTypeIndicator<HashMap<String, Object>> ind = new ConfigTypeToken(this);
        // A snapshot with no value decodes to null, and that null is passed on to the version
        // check unchanged.
        final HashMap<String, Object> childValue = dataSnapshot.getValue(ind);
        activity.versionRef.addListenerForSingleValueEvent(new VersionCheckListener3(this, childValue));

    }

    @Override
    public void onChildChanged(DataSnapshot dataSnapshot, String previousChildName) {
        GenericTypeIndicator<HashMap<String, Object>> ind = new VersionListTypeToken(this);
        final HashMap<String, Object> childValue = dataSnapshot.getValue(ind);

    }

    @Override
    public void onChildMoved(DataSnapshot dataSnapshot, String previousChildName) {

    }

    @Override
    public void onChildRemoved(DataSnapshot dataSnapshot) {
        GenericTypeIndicator<HashMap<String, Object>> ind = new ListRemovedTypeIndicator(this);
        final HashMap<String, Object> childValue = dataSnapshot.getValue(ind);

    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
    }
}
