/*
 * Stand-in for Google Mobile Ads, which no registry here serves. There is no ad server: every load
 * ends in "no fill", delivered on the main looper after the call returns.
 */
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
