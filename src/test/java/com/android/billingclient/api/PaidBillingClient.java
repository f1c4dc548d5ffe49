/*
 * Robolectric shadow that replaces three BillingClient methods for tests where the user holds a
 * subscription. queryPurchases ignores the type and returns a fixed list with an OK result.
 * acknowledgePurchase records each token in a static list and answers OK at once, on the caller's
 * thread. launchBillingFlow takes the listener the real client was built with and hands it one
 * purchased, unacknowledged purchase before returning OK, so no store screen is involved.
 */
package com.android.billingclient.api;

import android.app.Activity;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Test code only: a store where the user holds subscriptions. The purchase query finds a purchased
 * one not yet acknowledged, an acknowledged one and a pending one; a purchase flow completes.
 */
@Implements(BillingClient.class)
public class PaidBillingClient {
    public static final List<String> acknowledgedTokens = new ArrayList<>();

    @RealObject
    private BillingClient realClient;

    @Implementation
    protected Purchase.PurchasesResult queryPurchases(String skuType) {
        return new Purchase.PurchasesResult(new BillingResult(BillingClient.BillingResponseCode.OK), Arrays.asList(
                new Purchase("new", Purchase.PurchaseState.PURCHASED, false),
                new Purchase("old", Purchase.PurchaseState.PURCHASED, true),
                new Purchase("pending", 2, false)));
    }

    @Implementation
    protected void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
        acknowledgedTokens.add(params.getPurchaseToken());
        // Answered synchronously, so the acknowledgment has finished before acknowledgePurchase
        // returns.
        listener.onAcknowledgePurchaseResponse(new BillingResult(BillingClient.BillingResponseCode.OK));
    }

    @Implementation
    protected BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // Reads the listener the real client keeps in its purchasesUpdatedListener field, which
        // setListener filled, e.g. SubscriptionsPage.
        PurchasesUpdatedListener listener = ReflectionHelpers.getField(realClient, "purchasesUpdatedListener");
        BillingResult ok = new BillingResult(BillingClient.BillingResponseCode.OK);
        // Delivered before launchBillingFlow returns, so the caller's onPurchasesUpdated runs
        // inside this call.
        listener.onPurchasesUpdated(ok, Arrays.asList(new Purchase("subscribed", Purchase.PurchaseState.PURCHASED, false)));
        return ok;
    }
}
