/*
 * Lets Firebase decode each version entry into a HashMap<String, Object>, since a subclass keeps
 * the generic type that erasure would drop.
 */
package com.bridenix.player.app;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class VersionListTypeIndicator extends GenericTypeIndicator<HashMap<String, Object>> {
    final VersionCheckListener2 owner;

    VersionListTypeIndicator(VersionCheckListener2 owner) {
        this.owner = owner;
    }
}
