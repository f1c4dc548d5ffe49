// Stand-in for the Google Mobile Ads SDK (no ad network here): an empty native ad, with no
// texts and no images.
package com.google.android.gms.ads.nativead;

import java.util.Collections;
import java.util.List;

public class NativeAd {
    public String getHeadline() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public List<Image> getImages() {
        return Collections.emptyList();
    }

    public abstract static class Image {
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
