package com.bridenix.player.app;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reads dbRef once and opens the update screen if the first entry's version is newer than the
 * installed one.
 */
class VersionCheckListener2 implements ValueEventListener {
    final DatabaseChildListener owner;
    private final HashMap childData;

    VersionCheckListener2(DatabaseChildListener owner, HashMap childData) {
        this.owner = owner;
        this.childData = childData;
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {
    }

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // items is rebuilt on every call. A decoding error is printed and the entries read so far
        // are kept.
        owner.activity.items = new ArrayList<>();
        try {
            GenericTypeIndicator<HashMap<String, Object>> ind = new VersionListTypeIndicator(this);
            for (DataSnapshot _data : dataSnapshot.getChildren()) {
                HashMap<String, Object> singleChild = _data.getValue(ind);
                owner.activity.items.add(singleChild);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the first child is read. An empty snapshot, or one whose first child failed to
        // decode, leaves items empty and offers no update.
        if (owner.activity.items.isEmpty()) {
            return;
        }
        owner.activity.url = owner.activity.items.get((int) (0)).get("recent_version").toString();
        owner.activity.status = owner.activity.items.get((int) (0)).get("description").toString();
        // Open the update screen only when the published version is newer than the installed one
        if (VersionCheckListener.compareVersions(owner.activity.versionName, owner.activity.url) < 0) {
            // Versions compare part by part: installed 1.9 with published 1.10 opens the screen,
            // while 1.10 with 1.10 does not.
            owner.activity.openIntent.setClass(owner.activity.getApplicationContext(), UpdateApkActivity.class);
            owner.activity.openIntent.putExtra("url", owner.activity.items.get((int) (0)).get("url").toString());
            // The "new" text comes from the child that triggered this check, not from the first
            // entry.
            owner.activity.openIntent.putExtra("new", childData.get("description").toString());
            owner.activity.openIntent.putExtra("ver", "Version : " + owner.activity.url);
            owner.activity.startActivity(owner.activity.openIntent);
        }
    }
}
