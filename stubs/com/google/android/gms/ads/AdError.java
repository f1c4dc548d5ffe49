// Stand-in for the Google Mobile Ads SDK (no ad network here): an ad error.
package com.google.android.gms.ads;

public class AdError {
}
