package com.bridenix.player.app;

import android.webkit.WebViewClient;

/**
 * Keeps page navigation inside WebViewActivity's WebView. The activity reference is only stored.
 */
class WebPageClient extends WebViewClient {
    final WebViewActivity activity;

    WebPageClient(WebViewActivity activity) {
        this.activity = activity;
    }
}
