/*
 * Lets Firebase decode a removed child into a HashMap<String, Object>, since a subclass keeps the
 * generic type that erasure would drop.
 */
package com.bridenix.player.app;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ChildRemovedTypeIndicator2 extends GenericTypeIndicator<HashMap<String, Object>> {
    final DatabaseChildListener owner;

    ChildRemovedTypeIndicator2(DatabaseChildListener owner) {
        this.owner = owner;
    }
}
