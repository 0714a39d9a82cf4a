/*
 * Stand-in for Google Mobile Ads, which no registry here serves. There is no ad server: every load
 * ends in "no fill", delivered on the main looper after the call returns.
 */
package com.google.android.gms.ads;

public class AdRequest {
    /** Error code of a request that the ad server answered with no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    private AdRequest() {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
