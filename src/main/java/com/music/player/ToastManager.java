package com.music.player;

import android.content.Context;
import android.widget.Toast;

/**
 * Keeps one Toast and reuses it, so repeated messages update the same instance rather than
 * stacking new ones.
 */
public class ToastManager {
    private final Context context;
    private Toast toast;

    public ToastManager(Context context) {
        this.context = context.getApplicationContext(); // Use Application Context to avoid memory leaks
    }

    /**
     * Shows or updates a Toast with the given message and duration.
     *
     * @param message  The message to display.
     * @param duration The duration of the toast (e.g., Toast.LENGTH_SHORT or Toast.LENGTH_LONG).
     */
    public void showToast(String message, int duration) {
        // After the first call the existing Toast is updated in place, with no new one made.
        if (toast != null) {
            // Update existing toast
            toast.setText(message);
            toast.setDuration(duration);
        } else {
            // Create a new toast
            toast = Toast.makeText(context, message, duration);
        }
        toast.show();
    }

    /**
     * Cancel the Toast if it's currently shown.
     */
    public void cancelToast() {
        // Nothing has been shown before the first showToast, so there is nothing to cancel.
        if (toast != null) {
            toast.cancel();
        }
    }
}
