/*
 * Names HashMap<String, Object> as the type to read a DataSnapshot's value as; the owner listener
 * is only kept.
 */
package com.bridenix.player.app;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ListRemovedTypeIndicator extends GenericTypeIndicator<HashMap<String, Object>> {
    final ListChildListener owner;

    ListRemovedTypeIndicator(ListChildListener owner) {
        this.owner = owner;
    }
}
