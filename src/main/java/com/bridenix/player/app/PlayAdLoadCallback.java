/*
 * Shows an interstitial the moment it loads, after storing it on the activity. A failed load sets
 * activity.interstitialAd to null.
 */
package com.bridenix.player.app;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

class PlayAdLoadCallback extends InterstitialAdLoadCallback {
    final PlayActivity activity;

    PlayAdLoadCallback(PlayActivity playActivity) {
        activity = playActivity;
    }

    /**
     * The ad is stored before show, so while it is on screen the activity holds a reference to it.
     */
    public void showAd(@NonNull InterstitialAd ad) {
        activity.interstitialAd = ad;
        activity.interstitialAd.show(activity);
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
        activity.interstitialAd = null;
    }

    @Override
    public void onAdLoaded(@NonNull InterstitialAd ad) {
        showAd(ad);
    }
}
