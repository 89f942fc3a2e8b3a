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
        // An empty snapshot, or one whose first entry failed to decode, offers no update. Entry 0
        // must hold "recent_version" and "description".
        if (listener.activity.updateList.isEmpty()) {
            return;
        }
        listener.activity.recentVersion = listener.activity.updateList.get(0).get("recent_version").toString();
        listener.activity.updateDescription = listener.activity.updateList.get(0).get("description").toString();
        // Check if a newer version is available
        if (compareVersions(listener.activity.currentVersion, listener.activity.recentVersion) < 0) {
            // The update screen opens only when recent is strictly greater, compared part by part:
            // "1.10" is above "1.9". Each part must parse as a whole number.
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

    /**
     * Compares dotted versions part by part as whole numbers, a missing part counting as 0: below
     * zero when installed is older than published, zero when they are equal.
     */
    static int compareVersions(String installed, String published) {
        String[] a = installed.split("\\.");
        String[] b = published.split("\\.");
        for (int i = 0; i < Math.max(a.length, b.length); i++) {
            int order = Long.compare(i < a.length ? Long.parseLong(a[i]) : 0, i < b.length ? Long.parseLong(b[i]) : 0);
            if (order != 0) {
                return order;
            }
        }
        return 0;
    }
}
