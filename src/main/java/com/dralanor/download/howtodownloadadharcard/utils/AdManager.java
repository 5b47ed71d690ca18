/*
 * Holds one static Facebook interstitial and adds banner views to containers, reading both
 * placement ids from PrefManager. init must run before showInterstitial can show anything. Until
 * then, or while the ad is not loaded, showInterstitial does nothing.
 */
package com.dralanor.download.howtodownloadadharcard.utils;

import android.app.Activity;
import android.view.ViewGroup;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;

public class AdManager {

    /**
     * Shared by all activities and replaced on each init call.
     */
    private static InterstitialAd interstitialAd;

    public static void init(Activity activity) {
        interstitialAd = new InterstitialAd(activity, (String) PrefManager.getInstance().get("PREF_INTER_FB"));
        interstitialAd.loadAd();
    }

    public static void showInterstitial() {
        // The null check covers a call made before any init.
        if (interstitialAd != null && interstitialAd.isAdLoaded()) {
            interstitialAd.show();
        }
    }

    public static void loadBanner(Activity activity, ViewGroup container) {
        AdView adView = new AdView(activity, (String) PrefManager.getInstance().get("PREF_BANNER_FB"), AdSize.BANNER_HEIGHT_50);
        container.addView(adView);
        adView.loadAd();
    }
}
