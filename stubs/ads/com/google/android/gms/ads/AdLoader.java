// Stand-in for the Google Mobile Ads SDK, which is not to be had here: there is no ad server, so no ad is filled.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private static AdLoader last;
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;

    private AdLoader(Builder builder) {
        nativeListener = builder.nativeListener;
        adListener = builder.adListener;
    }

    /** Answers every request with no fill, on the main looper as the SDK answers. */
    public void loadAd(AdRequest request) {
        // deliver reaches only the latest loader to call loadAd.
        last = this;
        new Handler(Looper.getMainLooper()).post(() -> adListener.onAdFailedToLoad(new LoadAdError()));
    }

    /** For a test's own call only: the latest loader delivers the test's ad as a filled request would. */
    public static void deliver(NativeAd ad) {
        new Handler(Looper.getMainLooper()).post(() -> {
            last.nativeListener.onNativeAdLoaded(ad);
            last.adListener.onAdLoaded();
        });
    }

    public static class Builder {
        private NativeAd.OnNativeAdLoadedListener nativeListener;
        private AdListener adListener = new AdListener() {
        };

        /**
         * Both arguments are ignored here, whereas the SDK builder needs the ad unit id to request
         * ads.
         */
        public Builder(Context context, String adUnitId) {
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
