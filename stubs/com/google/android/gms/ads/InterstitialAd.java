// Stand-in for the Google Mobile Ads SDK, which no reachable registry serves: no network and no ad,
// it logs each load and show, and a shown ad is closed at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public final class InterstitialAd {
    private static final String TAG = "Ads";

    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * This marks the ad loaded at once, with no network. The SDK loads asynchronously and can
     * fail.
     */
    public void loadAd(AdRequest request) {
        loaded = true;
        Log.i(TAG, "Ad loaded: " + adUnitId);
    }

    public boolean isLoaded() {
        return loaded;
    }

    /**
     * This logs and calls onAdClosed inside show. The SDK shows a full-screen ad and closes it
     * only when the user dismisses it.
     */
    public void show() {
        Log.i(TAG, "Ad shown: " + adUnitId);
        loaded = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
