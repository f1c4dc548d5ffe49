// Stand-in for the Google Mobile Ads SDK (no ad network here): an error while loading an ad.
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
}
