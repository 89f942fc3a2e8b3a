package com.bridenix.player.app;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.GenericTypeIndicator;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reads versionRef once and opens the update screen if the first entry's version is newer than the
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
        // The list is rebuilt on every call. A decoding error is printed and the entries read so far
        // are kept.
        owner.activity.updateList = new ArrayList<>();
        try {
            GenericTypeIndicator<HashMap<String, Object>> ind = new VersionListTypeIndicator(this);
            for (DataSnapshot entry : dataSnapshot.getChildren()) {
                owner.activity.updateList.add(entry.getValue(ind));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Only the first child is read. An empty snapshot, or one whose first child failed to
        // decode, leaves updateList empty and offers no update.
        if (owner.activity.updateList.isEmpty()) {
            return;
        }
        owner.activity.recentVersion = owner.activity.updateList.get(0).get("recent_version").toString();
        owner.activity.updateDescription = owner.activity.updateList.get(0).get("description").toString();
        // Open the update screen only when the published version is newer than the installed one
        if (VersionCheckListener.compareVersions(owner.activity.currentVersion, owner.activity.recentVersion) < 0) {
            // Versions compare part by part: installed 1.9 with published 1.10 opens the screen,
            // while 1.10 with 1.10 does not.
            owner.activity.updateIntent.setClass(owner.activity.getApplicationContext(), UpdateApkActivity.class);
            owner.activity.updateIntent.putExtra("url", owner.activity.updateList.get(0).get("url").toString());
            // The "new" text comes from the child that triggered this check, not from the first
            // entry.
            owner.activity.updateIntent.putExtra("new", childData.get("description").toString());
            owner.activity.updateIntent.putExtra("ver", "Version : " + owner.activity.recentVersion);
            owner.activity.startActivity(owner.activity.updateIntent);
        }
    }
}
