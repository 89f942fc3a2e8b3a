package com.bridenix.player.app;

import java.util.HashMap;

/**
 * API callback - on success, passes the response body to the activity.
 */
class PlayChannelCallback implements ApiCallback {
    final PlayActivity activity;

    PlayChannelCallback(PlayActivity activity) {
        this.activity = activity;
    }

    /**
     * handleApiResponse is reached only on success, and an error leaves the activity uncalled.
     */
    @Override
    public void onError(String tag, String e) {}

    @Override
    public void onSuccess(String tag, String response, HashMap<String, Object> headers) {
        activity.handleApiResponse(response);
    }
}
