// Stand-in for the Google Mobile Ads SDK, which is not to be had here: there is no ad server, so no ad is filled.
package com.google.android.gms.ads.initialization;

/**
 * Lacks the SDK's getAdapterStatusMap.
 */
public interface InitializationStatus {
}
