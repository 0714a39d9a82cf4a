/*
 * Runs the app's launch path once, as a user would: it opens the launcher activity, accepts the
 * permission prompt if one shows, taps the start button and waits out the one-second delay. It
 * then builds MainActivity from the intent Splash started and prints every list row's title and
 * the player's text. Each step relies on the one before it, so the row loop only works on the
 * activity built from that intent.
 */
package com.music.player;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/**
 * Starts the app under Robolectric as Android would and prints what the main screen shows. Not a
 * test: run it with the README's start command. Robolectric plays the host's part only: it
 * launches the manifest's launcher activity, answers the permission request as a user granting it,
 * and taps where a user taps.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The class comes from the launch intent, so whatever activity the manifest names is the
        // one started; asSubclass throws if that class is not an Activity.
        Activity splash = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        if (ask != null && ask.isShowing()) {
            ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // Granted before the result is delivered, so any check Splash makes afterwards sees
            // the permission held.
            shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
            splash.onRequestPermissionsResult(1, new String[]{Manifest.permission.READ_PHONE_STATE},
                    new int[]{PackageManager.PERMISSION_GRANTED});
        }
        splash.findViewById(R.id.button2).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent next = shadowOf(app).getNextStartedActivity();
        // Robolectric only records the started intent, so MainActivity is built here from it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = main.findViewById(R.id.recyclerView);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            // findViewHolderForAdapterPosition gives null for a row that has not been laid out, so
            // each row is scrolled to and the looper idled first.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            TextView title = list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.audio_title);
            System.out.println((i + 1) + ". " + title.getText());
        }
        TextView playing = main.findViewById(com.example.fasail.player.R.id.txtCurrentMusic);
        System.out.println("Player: " + playing.getText());
    }
}
