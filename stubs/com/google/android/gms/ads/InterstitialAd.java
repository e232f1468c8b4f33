/* Stand-in for the Google Mobile Ads SDK: no ad service here, so no ad ever loads. */
package com.google.android.gms.ads;

import android.content.Context;

/** Never loaded, so callers take their no-ad branch. */
public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
    }

    public void loadAd(AdRequest request) {
    }

    public boolean isLoaded() {
        return false;
    }

    public void show() {
    }
}
