/*
 * Stand-in for play-services-ads' AdListener: banners come only from the ad network, which is not
 * reachable here. Only the callback that the app overrides.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    /** Called on the main thread once a requested banner has loaded. */
    public void onAdLoaded() {
    }
}
