// Stand-in for the Google Mobile Ads SDK, which no registry here serves: the callbacks that
// InterstitialAd makes, empty until a listener overrides them.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }
}
