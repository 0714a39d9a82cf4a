/*
 * Stand-in for Google Mobile Ads, which no registry here serves. There is no ad server: every load
 * ends in "no fill", delivered on the main looper after the call returns.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

/** A banner that never gets an ad: it shows nothing and each load fails with no fill. */
public final class AdView extends View {
    private AdListener adListener;

    /**
     * A plain View here; the real banner is a ViewGroup that holds the ad's views.
     */
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        // The listener is read when the answer arrives, so one set after this call still hears it.
        new Handler(Looper.getMainLooper()).post(() -> {
            if (adListener != null) {
                adListener.onAdFailedToLoad(new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.",
                        "com.google.android.gms.ads"));
            }
        });
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }
}
