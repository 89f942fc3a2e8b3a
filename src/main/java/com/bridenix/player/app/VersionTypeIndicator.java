/*
 * Subclass that carries the HashMap<String, Object> type so VersionCheckListener can decode each
 * version entry into a map.
 */
package com.bridenix.player.app;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class VersionTypeIndicator extends GenericTypeIndicator<HashMap<String, Object>> {
    final VersionCheckListener listener;

    VersionTypeIndicator(VersionCheckListener owner) {
        this.listener = owner;
    }
}
