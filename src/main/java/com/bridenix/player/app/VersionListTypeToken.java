/*
 * Type token for DataSnapshot.getValue, decoding a version record into a HashMap<String, Object>
 * despite generic type erasure.
 */
package com.bridenix.player.app;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class VersionListTypeToken extends GenericTypeIndicator<HashMap<String, Object>> {
    final ListChildListener owner;

    VersionListTypeToken(ListChildListener owner) {
        this.owner = owner;
    }
}
