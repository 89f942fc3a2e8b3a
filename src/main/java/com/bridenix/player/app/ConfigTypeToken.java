/*
 * Lets Firebase's DataSnapshot.getValue decode a record into HashMap<String, Object>, a generic
 * type erasure would otherwise hide.
 */
package com.bridenix.player.app;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ConfigTypeToken extends GenericTypeIndicator<HashMap<String, Object>> {
    final ListChildListener owner;

    ConfigTypeToken(ListChildListener owner) {
        this.owner = owner;
    }
}
