/*
 * Call-state callback for API 31 and up, the TelephonyCallback counterpart of
 * MyPhoneStateListener, which passes each state and its class name to
 * MyTelephonyService.handleCallStateChange.
 */
package com.music.player;

import android.os.Build;
import android.telephony.TelephonyCallback;

import androidx.annotation.RequiresApi;

@RequiresApi(api = Build.VERSION_CODES.S)
public class MyTelephonyCallback extends TelephonyCallback implements TelephonyCallback.CallStateListener {

    public MyTelephonyService TelephonyService;

    public MyTelephonyCallback(MyTelephonyService TelephonyService) {
        this.TelephonyService = TelephonyService;
    }

    @Override
    public void onCallStateChanged(int state) {
        TelephonyService.handleCallStateChange(getClass().getName(), state);
    }
}
