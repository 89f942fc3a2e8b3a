/*
 * Turns an OkHttp response's headers into a map and passes the request tag, the already-read body
 * and that map to the callback's onSuccess.
 */
package com.bridenix.player.app;

import java.util.HashMap;

import okhttp3.Headers;
import okhttp3.Response;

class HeadersCallbackRunnable implements Runnable {
    final ApiResponseCallback owner;
    private final Response response;
    private final ApiCallback callback;
    private final String tag;
    private final String body;

    HeadersCallbackRunnable(ApiResponseCallback owner, Response response, ApiCallback callback, String tag, String body) {
        this.owner = owner;
        this.response = response;
        this.callback = callback;
        this.tag = tag;
        this.body = body;
    }

    @Override
    public void run() {
        // Build Map for headers
        Headers headers = response.headers();
        HashMap<String, Object> headersMap = new HashMap<>();
        // Each header name is visited once, and headers.get gives the last value for that name. A
        // repeated header therefore keeps only its final value.
        for (String name : headers.names()) {
            // A missing value is stored as the string "null" rather than as null.
            Object value = headers.get(name) != null ? headers.get(name) : "null";
            headersMap.put(name, value);
        }
        callback.onSuccess(tag, body, headersMap);
    }
}
