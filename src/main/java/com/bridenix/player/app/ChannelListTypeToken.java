/*
 * Lets Gson work with the full ArrayList<HashMap<String, Object>> type, since a subclass keeps the
 * generic arguments that erasure would drop.
 */
package com.bridenix.player.app;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class ChannelListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    final ListviweActivity activity;

    ChannelListTypeToken(ListviweActivity activity) {
        this.activity = activity;
    }
}
