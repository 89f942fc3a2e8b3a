/*
 * Carries a network failure back to the caller: ApiResponseCallback posts it to the UI thread, and
 * run passes the tag and the exception's message to onError.
 */
package com.bridenix.player.app;

import java.io.IOException;

class ApiErrorRunnable implements Runnable {
    final ApiResponseCallback call;
    private final ApiCallback callback;
    private final String tag;
    private final IOException error;

    ApiErrorRunnable(ApiResponseCallback c, ApiCallback cb, String t, IOException e) {
        this.call = c;
        this.callback = cb;
        this.tag = t;
        this.error = e;
    }

    @Override
    public void run() {
        this.callback.onError(this.tag, this.error.getMessage());
    }
}
