/*
 * Lets getValue in ListviweDataListener decode each child into HashMap<String, Object>, a generic
 * type that is otherwise erased.
 */
package com.bridenix.player.app;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class ListviweDataTypeIndicator extends GenericTypeIndicator<HashMap<String, Object>> {
    final ListviweDataListener owner;

    ListviweDataTypeIndicator(ListviweDataListener listener) {
        this.owner = listener;
    }
}
