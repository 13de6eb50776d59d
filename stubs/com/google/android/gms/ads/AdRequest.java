/*
 * Stand-in for play-services-ads' AdRequest: a request with no targeting, which is all the app
 * builds.
 */
package com.google.android.gms.ads;

public class AdRequest {

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
