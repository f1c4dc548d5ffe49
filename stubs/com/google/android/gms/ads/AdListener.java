// Stand-in for the Google Mobile Ads SDK (no ad network here): the ad events a loader reports.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError loadAdError) {
    }

    public void onAdClicked() {
    }
}
