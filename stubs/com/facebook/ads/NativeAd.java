// Stand-in for the Audience Network ad service.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeAd implements Ad {
    private final String placementId;
    private NativeAdListener adListener;

    public NativeAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    /** Answers later, on the main looper. */
    public void loadAd() {
        // Unlike the real SDK, nothing is requested: any non-empty placement id loads.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (placementId == null || placementId.isEmpty()) {
                adListener.onError(this, new AdError("Invalid placement id"));
            } else {
                adListener.onAdLoaded(this);
            }
        });
    }
}
