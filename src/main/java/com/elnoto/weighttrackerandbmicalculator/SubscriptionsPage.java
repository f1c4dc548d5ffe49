/*
 * Lets the user buy the subscription whose product id is the subscription_id string, through
 * Google Play Billing. onCreate builds a client that reports purchase results to this activity and
 * starts its connection. A tap on the subscribe view queries that one product and, on success,
 * launches the purchase flow with it. Both a finished flow and a failed query end in
 * onPurchasesUpdated, which either stores the premium flag and closes the screen or shows a toast.
 */
package com.elnoto.weighttrackerandbmicalculator;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.android.billingclient.api.SkuDetailsResponseListener;

import java.util.Collections;
import java.util.List;

/**
 * The subscription purchase. A completed purchase marks the user premium; MainActivity
 * acknowledges it at its next start.
 */
public class SubscriptionsPage extends AppCompatActivity implements PurchasesUpdatedListener {
    /**
     * Built once in onCreate; the click handler and the async query reply both use this instance.
     */
    private BillingClient billingClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_subscriptions);
        // setListener(this) sends every purchase result of launchBillingFlow to onPurchasesUpdated
        // below.
        billingClient = BillingClient.newBuilder(this)
                .enablePendingPurchases().setListener(this).build();
        // Neither setup nor disconnection is acted on; each later call reports through its own
        // response code whether the service was reachable.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(BillingResult billingResult) {
            }
            @Override
            public void onBillingServiceDisconnected() {
            }
        });
        findViewById(R.id.subscribe).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Exactly one id, asked for as a subscription (SUBS) rather than a one-time
                // product.
                SkuDetailsParams params = SkuDetailsParams.newBuilder()
                        .setSkusList(Collections.singletonList(getString(R.string.subscription_id)))
                        .setType(BillingClient.SkuType.SUBS).build();
                billingClient.querySkuDetailsAsync(params, new SkuDetailsResponseListener() {
                    @Override
                    public void onSkuDetailsResponse(BillingResult billingResult, List<SkuDetails> skuDetailsList) {
                        // get(0) is the sole id asked for; a null or empty list means the store
                        // returned no details for it.
                        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                                && skuDetailsList != null && !skuDetailsList.isEmpty()) {
                            billingClient.launchBillingFlow(SubscriptionsPage.this,
                                    BillingFlowParams.newBuilder().setSkuDetails(skuDetailsList.get(0)).build());
                        } else {
                            // A failed query reuses the purchase handler with no purchases, so it
                            // shows the same toast as a cancelled purchase.
                            onPurchasesUpdated(billingResult, null);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> purchases) {
        // Any non-empty OK list counts as success here.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK
                && purchases != null && !purchases.isEmpty()) {
            // The same "pref" file and premiumuser key that MainActivity and the tests read; 1
            // marks a premium user.
            SharedPreferences.Editor editor = getSharedPreferences("pref", MODE_PRIVATE).edit();
            editor.putInt("premiumuser", 1);
            // commit writes synchronously before finish, so a read right after this, as in the
            // tests, already sees 1.
            editor.commit();
            finish();
        } else {
            // Cancels, errors and null or empty results land here; the screen stays open for
            // another try.
            Toast.makeText(this, "Subscription not completed!", Toast.LENGTH_SHORT).show();
        }
    }
}
