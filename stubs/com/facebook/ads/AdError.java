/* Stand-in for the Facebook Audience Network SDK: no ad service here, so every load ends in onError. */
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

public class AdError {
    public static final AdError NO_FILL = new AdError();

    /** Tells the listener, on the main thread as the SDK does, that no ad could be loaded. */
    static void reportNoFill(final AdListener listener, final Ad ad) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onError(ad, NO_FILL);
            }
        });
    }
}
