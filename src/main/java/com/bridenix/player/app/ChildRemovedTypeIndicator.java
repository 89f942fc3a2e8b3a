/*
 * Captures the map type through subclassing, so Firebase can decode a removed child's snapshot
 * into HashMap<String, Object>.
 */
package com.bridenix.player.app;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ChildRemovedTypeIndicator extends GenericTypeIndicator<HashMap<String, Object>> {
    final PlayChildEventListener listener;

    ChildRemovedTypeIndicator(PlayChildEventListener owner) {
        this.listener = owner;
    }
}
