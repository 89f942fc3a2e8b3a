package com.bridenix.player.app;

import java.util.HashMap;

/**
 * API callback - on success, hands control back to the activity.
 */
class PlayStartCallback implements ApiCallback {
    final PlayActivity activity;

    PlayStartCallback(PlayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(String tag, String e) {}

    @Override
    public void onSuccess(String tag, String response, HashMap<String, Object> headers) {
        activity.handleApiSuccess();
    }
}
