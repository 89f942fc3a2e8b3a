/*
 * Preserves HashMap<String, Object> at runtime so a snapshot can be decoded into a map; it only
 * stores its owner.
 */
package com.bridenix.player.app;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ListviweRowTypeIndicator extends GenericTypeIndicator<HashMap<String, Object>> {
    final ChannelChildListener owner;

    ListviweRowTypeIndicator(ChannelChildListener listener) {
        this.owner = listener;
    }
}
