/*
 * Receives the result of one request, marked by the caller's tag: either the response body with
 * headers, or an error message.
 */
package com.bridenix.player.app;

import java.util.HashMap;

public interface ApiCallback {
    void onSuccess(String tag, String response, HashMap<String, Object> headers);
    void onError(String tag, String e);
}
