/*
 * Logs one select-content analytics event per call to onItemClick until sent reaches max; after
 * that, calls return without logging anything.
 */
package com.music.player;

import android.content.Context;
import android.os.Bundle;

/**
 * Sends one analytics event per song tap, at most max of them in a run. max comes from the remote
 * key fs.
 */
public class FirebaseAnalytics {
    /**
     * Starts at 0, so no event is sent until something assigns a positive value.
     */
    public int max;
    private int sent;

    public void onItemClick(String id, Context context) {
        if (sent >= max) {
            return;
        }
        sent++;
        Bundle params = new Bundle();
        params.putString(com.google.firebase.analytics.FirebaseAnalytics.Param.ITEM_ID, id);
        com.google.firebase.analytics.FirebaseAnalytics.getInstance(context)
                .logEvent(com.google.firebase.analytics.FirebaseAnalytics.Event.SELECT_CONTENT, params);
    }
}
