/*
 * Typed subclass that carries HashMap<String, Object> at runtime for the decoding in
 * ListviweRefreshListener.
 */
package com.bridenix.player.app;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ListviweRefreshTypeIndicator extends GenericTypeIndicator<HashMap<String, Object>> {
    final ListviweRefreshListener owner;

    ListviweRefreshTypeIndicator(ListviweRefreshListener listener) {
        this.owner = listener;
    }
}
