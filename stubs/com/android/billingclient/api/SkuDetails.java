// Stand-in for the Google Play Billing Library (no store here): a product, by its id.
package com.android.billingclient.api;

public final class SkuDetails {
    private final String sku;

    SkuDetails(String sku) {
        this.sku = sku;
    }
}
