/* Stand-in for the Facebook Audience Network SDK: no ad service here, so every load ends in onError. */
package com.facebook.ads;

import android.content.Context;

import java.util.EnumSet;

public class InterstitialAd implements Ad {
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(EnumSet<CacheFlag> flags) {
        AdError.reportNoFill(listener, this);
    }

    public boolean show() {
        return false;
    }
}
