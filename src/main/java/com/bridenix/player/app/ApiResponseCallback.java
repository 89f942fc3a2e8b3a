/*
 * Bridges OkHttp's background callbacks to the request's Activity: each outcome is wrapped in a
 * Runnable and posted with runOnUiThread, so the ApiCallback runs on the UI thread.
 */
package com.bridenix.player.app;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

class ApiResponseCallback implements Callback {
    final ApiClient client;
    private final ApiRequest request;
    private final ApiCallback callback;
    private final String tag;

    ApiResponseCallback(ApiClient c, ApiRequest r, ApiCallback cb, String t) {
        this.client = c;
        this.request = r;
        this.callback = cb;
        this.tag = t;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // The failure reaches onError through ApiErrorRunnable, which depends on getActivity
        // returning a live Activity.
        this.request.getActivity().runOnUiThread(new ApiErrorRunnable(this, this.callback, this.tag, e));
    }

    @Override
    public void onResponse(Call call, Response res) throws IOException {
        // The whole body is read and trimmed here on OkHttp's thread, before posting, so the UI
        // thread only receives a finished string.
        String body = res.body().string().trim();
        this.request.getActivity().runOnUiThread(new HeadersCallbackRunnable(this, res, this.callback, this.tag, body));
    }
}
