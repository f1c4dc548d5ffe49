/*
 * Robolectric shadows that replace the native-ad loader's and the interstitial's load calls: each
 * only adds its request to one shared static list, so tests can inspect what was sent, and no ad,
 * listener or callback is ever delivered.
 */
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/** Test code only: records the requests of the native ad and the interstitial instead of loading them. */
public class RecordedAdRequests {
    /**
     * Never cleared here, so requests from earlier tests stay unless a test empties the list.
     */
    public static final List<AdRequest> requests = new ArrayList<>();

    @Implements(AdLoader.class)
    public static class NativeAds {
        @Implementation
        protected void loadAd(AdRequest adRequest) {
            requests.add(adRequest);
        }
    }

    @Implements(InterstitialAd.class)
    public static class Interstitials {
        @Implementation
        protected static void load(Context context, String adUnitId, AdRequest adRequest,
                                   InterstitialAdLoadCallback loadCallback) {
            requests.add(adRequest);
        }
    }
}
