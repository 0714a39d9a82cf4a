/*
 * Started service that listens for call-state changes while it exists. On API 31 and up it
 * registers a TelephonyCallback; below that it uses a PhoneStateListener. Both forward to
 * handleCallStateChange. That method pauses the app-wide player when a call rings or is answered,
 * and resumes it once the phone is idle again, but only when the call caused the pause. Statics
 * keep the previous state and the pause flag between callbacks.
 */
package com.music.player;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

public class MyTelephonyService extends Service {

    private TelephonyManager telephonyManager;
    private Object telephonyListener;
    /**
     * Holds the previous state. handleCallStateChange compares against it before overwriting it at
     * the end.
     */
    public static int CALL_STATE = TelephonyManager.CALL_STATE_IDLE;
    /** Set when a call paused the song, so only that pause is undone when the call is over. */
    public static boolean PAUSED_BY_CALL = false;

    /**
     * For example, RINGING while playing pauses and sets the flag. Then OFFHOOK finds nothing
     * playing and changes nothing. Finally IDLE after OFFHOOK clears the flag and, if the player
     * is still paused, resumes it 2750 ms later on the main thread.
     */
    public void handleCallStateChange(String className, int state) {
        // A missed or rejected call goes RINGING to IDLE, and an ended call goes OFFHOOK to IDLE.
        // Both resume playback, but only if the call paused it and it is still paused.
        if (state == TelephonyManager.CALL_STATE_IDLE) {
            if (CALL_STATE == TelephonyManager.CALL_STATE_OFFHOOK || CALL_STATE== TelephonyManager.CALL_STATE_RINGING ) {
                // Call ended
                if (MyApplication.singleton.PlayerView != null && PAUSED_BY_CALL) {
                    PAUSED_BY_CALL = false;
                    if (MyApplication.singleton.PlayerView.isPaused()) {
                            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    MyApplication.singleton.PlayerView.continueAudio();
                                }
                            }, 2750);
                    }
                }
            }
       } else   if (TelephonyManager.CALL_STATE_RINGING == state || TelephonyManager.CALL_STATE_OFFHOOK == state) {
             // A player paused by the user is not playing, so the flag stays false and the call
             // will not resume it.
             if (MyApplication.singleton.PlayerView != null) {
                 if (MyApplication.singleton.PlayerView.isPlaying()) {
                     MyApplication.singleton.PlayerView.pause();
                     PAUSED_BY_CALL = true;
                 }
            }
        }
        // Updated on every state, so the next callback sees this one as the previous state.
        CALL_STATE = state;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initializeTelephonyListener();
    }

    private void initializeTelephonyListener() {
        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Without a telephony service no listener is registered. onDestroy then skips
        // unregistering because both fields stay null.
        if (telephonyManager == null) {
            return;
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            telephonyListener = new MyTelephonyCallback(this);
            telephonyManager.registerTelephonyCallback(getMainExecutor(), (MyTelephonyCallback) telephonyListener);
        } else {
            telephonyListener = new MyPhoneStateListener(this);
            telephonyManager.listen((PhoneStateListener) telephonyListener, PhoneStateListener.LISTEN_CALL_STATE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (telephonyManager != null && telephonyListener != null) {
            // Unregisters with the same API branch that registered, so the cast matches the type
            // stored in telephonyListener.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                telephonyManager.unregisterTelephonyCallback((MyTelephonyCallback) telephonyListener);
            } else {
                telephonyManager.listen((PhoneStateListener) telephonyListener, PhoneStateListener.LISTEN_NONE);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; the service runs only through startService.
        return null;
    }
}
