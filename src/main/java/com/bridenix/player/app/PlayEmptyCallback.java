package com.bridenix.player.app;

import java.util.HashMap;

/**
 * Empty API callback - no UI feedback on success or error.
 */
class PlayEmptyCallback implements ApiCallback {
    final PlayActivity activity;

    PlayEmptyCallback(PlayActivity activity) {
        this.activity = activity;
    }

    /**
     * Both outcomes are ignored, and the caller receives no success or error signal.
     */
    @Override
    public void onError(String tag, String e) {}

    @Override
    public void onSuccess(String tag, String response, HashMap<String, Object> headers) {}
}
