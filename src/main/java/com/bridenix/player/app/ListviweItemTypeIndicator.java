/*
 * Generic subclass that records HashMap<String, Object> at runtime for Firebase decoding; it keeps
 * a ChannelChildListener reference but does not read it.
 */
package com.bridenix.player.app;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ListviweItemTypeIndicator extends GenericTypeIndicator<HashMap<String, Object>> {
    final ChannelChildListener owner;

    ListviweItemTypeIndicator(ChannelChildListener listener) {
        this.owner = listener;
    }
}
