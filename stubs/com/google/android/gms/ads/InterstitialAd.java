// Stand-in for Google Mobile Ads, which no registry here serves: it contacts no ad service, shows no
// screen, and only logs each load and show under the tag "Ads".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
    private String adUnitId;
    private boolean loaded;
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        if (adUnitId == null) {
            throw new IllegalStateException("The ad unit ID must be set on InterstitialAd before loadAd is called.");
        }
        Log.i("Ads", "interstitial load");
        // Loaded at once and synchronously here; the real ad loads asynchronously and can fail.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** An interstitial shows once per load; with no screen of its own, it is closed at once. */
    public void show() {
        Log.i("Ads", "interstitial show");
        loaded = false;
        if (listener != null) {
            listener.onAdClosed();
        }
    }
}
