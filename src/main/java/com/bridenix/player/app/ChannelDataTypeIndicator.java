/*
 * Lets Firebase decode a node into a HashMap<String, Object>, since a subclass keeps the generic
 * type that erasure would drop.
 */
package com.bridenix.player.app;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ChannelDataTypeIndicator extends GenericTypeIndicator<HashMap<String, Object>> {
    final ServerValueListener owner;

    ChannelDataTypeIndicator(ServerValueListener owner) {
        this.owner = owner;
    }
}
