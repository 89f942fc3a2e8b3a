/*
 * Subclass that keeps the HashMap<String, Object> type at runtime, letting onChildAdded decode a
 * snapshot into a map.
 */
package com.bridenix.player.app;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ChildAddedTypeIndicator extends GenericTypeIndicator<HashMap<String, Object>> {
    final PlayChildEventListener listener;

    ChildAddedTypeIndicator(PlayChildEventListener owner) {
        this.listener = owner;
    }
}
