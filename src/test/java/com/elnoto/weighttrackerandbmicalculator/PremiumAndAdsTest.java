/*
 * Checks how the billing state read at each MainActivity start drives the premium flag and the
 * ads. Every test begins with a metric profile, one entry, and cleared static records from the
 * shadows. Without the PaidBillingClient shadow the store reports no subscription and the start
 * resets premiumuser to 0. With it, the start marks the user premium and acknowledges new
 * purchases.
 */
package com.elnoto.weighttrackerandbmicalculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import com.android.billingclient.api.PaidBillingClient;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.RecordedAdRequests;
import com.google.android.gms.ads.nativead.NativeAdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class PremiumAndAdsTest extends AppTest {
    @Before
    public void profileAndEntry() throws Exception {
        profile(1, 170, 0);
        addEntry(day(1), 65, 1);
        // These static lists survive across tests in the same run; clearing them makes the asserts
        // count this test only.
        PaidBillingClient.acknowledgedTokens.clear();
        RecordedAdRequests.requests.clear();
    }

    @Test
    @Config(shadows = PaidBillingClient.class, instrumentedPackages = "com.android.billingclient.api")
    public void startWithASubscriptionMarksPremiumAndAcknowledgesNewPurchases() {
        // Only "new" is acknowledged: "old" already is, and "pending" is not in the purchased
        // state.
        launchMain();
        assertEquals(1, pref().getInt("premiumuser", 0));
        assertEquals(Collections.singletonList("new"), PaidBillingClient.acknowledgedTokens);

        // Reset so the purchase flow has to set the flag again.
        pref().edit().putInt("premiumuser", 0).commit();
        SubscriptionsPage page = launch(SubscriptionsPage.class);
        page.findViewById(R.id.subscribe).performClick();
        // Lets queued billing replies run before the flag is checked.
        idle();
        assertEquals(1, pref().getInt("premiumuser", 0));
        assertTrue(page.isFinishing());
    }

    @Test
    public void premiumUserGetsNoAdsAndStartWithoutASubscriptionClearsPremium() {
        pref().edit().putInt("premiumuser", 1).putInt("homepopup", 1).commit();
        MainActivity main = launchMain();
        // premiumuser is read before this start's purchase check clears it, so the native ad stays
        // hidden and no interstitial is loaded.
        assertEquals(View.GONE, main.findViewById(R.id.nativecontentad2).getVisibility());
        assertNull(main.mInterstitialAd);
        // Default 1, so the 0 read is a stored value rather than the fallback.
        assertEquals(0, pref().getInt("premiumuser", 1));
    }

    @Test
    public void nonPremiumUserGetsTheNativeAdAndAnInterstitial() {
        MainActivity main = launchMain();
        NativeAdView ad = main.findViewById(R.id.nativecontentad2);
        assertEquals(View.VISIBLE, ad.getVisibility());
        // The ad view binds its headline and call-to-action to the layout's own views.
        assertSame(main.findViewById(R.id.contentad_headline2), ad.getHeadlineView());
        assertSame(main.findViewById(R.id.contentad_call_to_action2), ad.getCallToActionView());
        assertNotNull(main.mInterstitialAd);
    }

    @Test
    @Config(shadows = {RecordedAdRequests.NativeAds.class, RecordedAdRequests.Interstitials.class},
            instrumentedPackages = {"com.google.android.gms.ads"})
    public void adsAreNonPersonalizedWhenTermsacceptIsTwo() {
        // Each launch makes one native and one interstitial request, so two launches give 4.
        launchMain();
        pref().edit().putInt("termsaccept", 2).commit();
        launchMain();
        assertEquals(4, RecordedAdRequests.requests.size());
        // First launch, termsaccept unset: no AdMob extras.
        for (AdRequest request : RecordedAdRequests.requests.subList(0, 2)) {
            assertNull(request.getNetworkExtrasBundle(AdMobAdapter.class));
        }
        // Second launch, termsaccept 2: the AdMob extras carry npa "1".
        for (AdRequest request : RecordedAdRequests.requests.subList(2, 4)) {
            Bundle extras = request.getNetworkExtrasBundle(AdMobAdapter.class);
            assertEquals("1", extras.getString("npa"));
        }
    }
}
