/*
 * Type token VersionCheckListener3 passes to DataSnapshot.getValue so each version record decodes
 * as a HashMap<String, Object>.
 */
package com.bridenix.player.app;

import com.google.firebase.database.GenericTypeIndicator;

import java.util.HashMap;

class UpdateListTypeToken extends GenericTypeIndicator<HashMap<String, Object>> {
    final VersionCheckListener3 owner;

    UpdateListTypeToken(VersionCheckListener3 owner) {
        this.owner = owner;
    }
}
