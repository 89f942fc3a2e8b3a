/*
 * Handles interstitial ad loading for WebViewActivity. A loaded ad is stored in
 * activity.interstitialAd and shown over the activity at once, and a failed load clears that
 * field.
 */
package com.bridenix.player.app;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    final WebViewActivity activity;

    InterstitialLoadCallback(WebViewActivity activity) {
        this.activity = activity;
    }

    public void showAd(@NonNull final InterstitialAd interstitialAd) {
        activity.interstitialAd = interstitialAd;
        activity.interstitialAd.show(activity);
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        // Clearing the field means no stale ad is kept after a failed load.
        activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(@NonNull final InterstitialAd interstitialAd) {
        showAd(interstitialAd);
    }
}
