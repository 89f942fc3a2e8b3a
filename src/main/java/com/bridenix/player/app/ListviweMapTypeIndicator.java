/*
 * Gives Firebase's getValue the full HashMap<String, Object> type through subclassing; the owner
 * field is only stored.
 */
package com.bridenix.player.app;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ListviweMapTypeIndicator extends GenericTypeIndicator<HashMap<String, Object>> {
    final ChannelChildListener owner;

    ListviweMapTypeIndicator(ChannelChildListener listener) {
        this.owner = listener;
    }
}
