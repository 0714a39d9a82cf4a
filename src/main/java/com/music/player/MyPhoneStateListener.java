/*
 * Call-state listener for APIs below 31 that passes each new state, with its class name, to
 * MyTelephonyService.handleCallStateChange and ignores the number.
 */
package com.music.player;

import android.telephony.PhoneStateListener;

public class MyPhoneStateListener extends PhoneStateListener {

    public final MyTelephonyService TelephonyService ;

    public MyPhoneStateListener(MyTelephonyService TelephonyService) {
        this.TelephonyService = TelephonyService;
    }

    @Override
    public void onCallStateChanged(int state, String incomingNumber) {
        TelephonyService.handleCallStateChange(getClass().getName(), state);
    }
}
