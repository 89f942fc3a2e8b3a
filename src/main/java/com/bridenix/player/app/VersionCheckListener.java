package com.bridenix.player.app;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Firebase event listener for version check.
 * Compares remote version with current app version.
 * If an update is available, launches UpdateApkActivity.
 */
class VersionCheckListener implements ValueEventListener {
    final PlayChildEventListener listener;
    /**
     * Map of the child that triggered the check. Only its "description" key is read.
     */
    private final HashMap item;

    VersionCheckListener(PlayChildEventListener owner, HashMap data) {
        this.listener = owner;
        this.item = data;
    }

    @Override
    public void onCancelled(DatabaseError databaseError) {}

    @Override
    public void onDataChange(DataSnapshot dataSnapshot) {
        // Reset on every call, so entry 0 always comes from this snapshot.
        listener.activity.updateList = new ArrayList<>();
        try {
            VersionTypeIndicator t = new VersionTypeIndicator(this);
            for (DataSnapshot entry : dataSnapshot.getChildren()) {
                listener.activity.updateList.add(entry.getValue(t));
            }
        } catch (Exception parseError) {
            parseError.printStackTrace();
        }
        // Entry 0 must exist and hold "recent_version" and "description". An empty snapshot throws
        // here, outside the try.
        listener.activity.recentVersion = listener.activity.updateList.get(0).get("recent_version").toString();
        listener.activity.updateDescription = listener.activity.updateList.get(0).get("description").toString();
        // Check if a newer version is available
        if (Double.parseDouble(listener.activity.currentVersion) != Double.parseDouble(listener.activity.recentVersion)
                && Double.parseDouble(listener.activity.currentVersion) < Double.parseDouble(listener.activity.recentVersion)) {
            // The update screen opens only when recent is strictly greater, compared as decimals:
            // "1.10" parses as 1.1, which is below "1.9". Both strings must parse as numbers.
            listener.activity.updateIntent.setClass(listener.activity.getApplicationContext(), UpdateApkActivity.class);
            listener.activity.updateIntent.putExtra("url",
                    listener.activity.updateList.get(0).get("url").toString());
            // The "new" extra comes from the triggering child's map, not from the version entry.
            listener.activity.updateIntent.putExtra("new",
                    item.get("description").toString());
            listener.activity.updateIntent.putExtra("ver", "Version : "
                    .concat(listener.activity.recentVersion));
            listener.activity.startActivity(listener.activity.updateIntent);
        }
    }
}
