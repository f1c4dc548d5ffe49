// Stand-in for the Google Mobile Ads SDK (no ad network here): the state initialization reports.
package com.google.android.gms.ads.initialization;

public interface InitializationStatus {
}
