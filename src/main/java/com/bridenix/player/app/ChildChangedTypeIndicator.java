/*
 * Keeps the HashMap<String, Object> type reachable at runtime so onChildChanged can turn its
 * snapshot into a map.
 */
package com.bridenix.player.app;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ChildChangedTypeIndicator extends GenericTypeIndicator<HashMap<String, Object>> {
    final PlayChildEventListener listener;

    ChildChangedTypeIndicator(PlayChildEventListener owner) {
        this.listener = owner;
    }
}
