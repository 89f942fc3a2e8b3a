/*
 * Listens to child events for WebViewActivity and decodes each child into a map. Only an added
 * child leads anywhere: it starts a version check through VersionCheckListener2, which works on
 * the activity's shared update fields.
 */
package com.bridenix.player.app;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class DatabaseChildListener implements ChildEventListener {
    final WebViewActivity activity;

    DatabaseChildListener(WebViewActivity activity) {
        this.activity = activity;
    }

    /**
     * A cancelled listener is ignored, so a permission or network error gives no feedback.
     */
    @Override
    public void onCancelled(DatabaseError databaseError) {
    }

    /**
     * Each added child, including every child already present when listening starts, triggers a
     * separate one-shot read of versionRef.
     */
    @Override
    public void onChildAdded(DataSnapshot dataSnapshot, String previousChildName) {
        // The indicator subclass is what lets getValue return a typed map rather than a raw
        // object.
        GenericTypeIndicator<HashMap<String, Object>> ind = new ChildAddedTypeIndicator2(this);
        HashMap<String, Object> childData = dataSnapshot.getValue(ind);
        // childData is passed along so that the update screen can use this child's "description"
        // as its "new" extra.
        activity.versionRef.addListenerForSingleValueEvent(new VersionCheckListener2(this, childData));
    }

    @Override
    public void onChildChanged(DataSnapshot dataSnapshot, String previousChildName) {
        GenericTypeIndicator<HashMap<String, Object>> ind = new ChildChangedTypeIndicator2(this);
        HashMap<String, Object> childData = dataSnapshot.getValue(ind);
    }

    @Override
    public void onChildMoved(DataSnapshot dataSnapshot, String previousChildName) {
    }

    @Override
    public void onChildRemoved(DataSnapshot dataSnapshot) {
        GenericTypeIndicator<HashMap<String, Object>> ind = new ChildRemovedTypeIndicator2(this);
        HashMap<String, Object> childData = dataSnapshot.getValue(ind);
    }
}
