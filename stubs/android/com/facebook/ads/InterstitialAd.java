// Stand-in for the Facebook Audience Network SDK: a full-screen ad that loads for any non-empty
// placement id; showing it is only noted in the log.
package com.facebook.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd implements Ad {

    private final String placementId;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    /**
     * Marks the ad loaded at once; the SDK loads over the network and reports to a listener.
     */
    public void loadAd() {
        loaded = placementId != null && !placementId.isEmpty();
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public boolean show() {
        Log.i("InterstitialAd", "shown: " + placementId);
        return loaded;
    }
}
