package com.bridenix.player.app;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reads the version records and opens UpdateApkActivity when the server's recent_version is above
 * currentVersion.
 */
class VersionCheckListener3 implements ValueEventListener {
    final ListChildListener owner;
    private final HashMap info;

    VersionCheckListener3(ListChildListener owner, HashMap info) {
        this.owner = owner;
        this.info = info;
    }

    public void onCancelled(DatabaseError error) {
    }

    public void onDataChange(DataSnapshot snapshot) {
        owner.activity.updateList = new ArrayList<>();
        try {
            UpdateListTypeToken t = new UpdateListTypeToken(this);
            // Each child becomes one map. An exception stops the loop but keeps the maps already
            // added.
            for (DataSnapshot data : snapshot.getChildren()) {
                owner.activity.updateList.add(data.getValue(t));
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // Only the first record is used; an empty snapshot, or one whose first record failed to
        // decode, offers no update.
        if (owner.activity.updateList.isEmpty()) {
            return;
        }
        owner.activity.recentVersion = owner.activity.updateList.get(0).get("recent_version").toString();
        owner.activity.updateDescription = owner.activity.updateList.get(0).get("description").toString();

        // Versions are compared part by part. For example, "1.2" vs "1.10" reads as 2 vs 10 in the
        // second part, so an update is offered.
        if (VersionCheckListener.compareVersions(owner.activity.currentVersion, owner.activity.recentVersion) < 0) {
            owner.activity.updateIntent.setClass(owner.activity.getApplicationContext(), UpdateApkActivity.class);
            owner.activity.updateIntent.putExtra("url", owner.activity.updateList.get(0).get("url").toString());
            // The "new" text comes from the info map passed in, not from the fetched record.
            owner.activity.updateIntent.putExtra("new", this.info.get("description").toString());
            owner.activity.updateIntent.putExtra("ver", "Version : ".concat(owner.activity.recentVersion));
            owner.activity.startActivity(owner.activity.updateIntent);
        }
    }
}
