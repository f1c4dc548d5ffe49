/*
 * Robolectric shadow whose show reports a full-screen failure through the callback set on the real
 * ad, instead of reporting it shown.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

/** Test code only: a loaded interstitial that fails to show, as an expired one does. */
@Implements(InterstitialAd.class)
public class UnshownInterstitial {
    @RealObject
    private InterstitialAd realAd;

    @Implementation
    protected void show(Activity activity) {
        // Read by reflection from the real object's private field; if no callback was set this is
        // null, and the next line throws NullPointerException.
        FullScreenContentCallback callback = ReflectionHelpers.getField(realAd, "fullScreenContentCallback");
        callback.onAdFailedToShowFullScreenContent(new AdError());
    }
}
