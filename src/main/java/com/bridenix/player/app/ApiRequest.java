/*
 * Holds the params, headers and Activity for one call. The getters return the live maps, so
 * callers fill them in place before calling send. The Activity's UI thread is where the response
 * is delivered.
 */
package com.bridenix.player.app;

import android.app.Activity;

import java.util.HashMap;

public class ApiRequest {

    private HashMap<String, Object> params = new HashMap<>();
    private HashMap<String, Object> headers = new HashMap<>();
    private int requestType = 0;
    private Activity activity;

    public ApiRequest(Activity activity) {
        this.activity = activity;
    }

    public HashMap<String, Object> getParams() {
        return params;
    }

    /**
     * Delegates to the shared ApiClient; the request object is read there and later by
     * ApiResponseCallback, so it should not be changed after sending.
     */
    public void send(String method, String url, String tag, ApiCallback callback) {
        ApiClient.getInstance().execute(this, method, url, tag, callback);
    }

    public HashMap<String, Object> getHeaders() {
        return headers;
    }

    public int getRequestType() {
        return requestType;
    }

    public Activity getActivity() {
        return activity;
    }
}
