/*
 * Both outcomes are dropped, so a request sent with this callback gives no sign of success or
 * failure, including the immediate error ApiClient reports for a url it cannot parse.
 */
package com.bridenix.player.app;

import java.util.HashMap;

/**
 * No-op API callback.
 */
class PlayNoOpCallback implements ApiCallback {
    final PlayActivity activity;

    PlayNoOpCallback(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String tag, String e) {}

    @Override
    public void onSuccess(String tag, String response, HashMap<String, Object> headers) {}
}
