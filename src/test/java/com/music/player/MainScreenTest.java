/*
 * Exercises MainActivity's options menu, the remote-config values it reads and the ads it loads.
 * Each test writes its server values into a properties file named by the
 * firebase.remoteconfig.file system property. It then builds the activity and a standalone
 * MenuBuilder filled by onCreateOptionsMenu. Menu taps are checked through the intents the app
 * started and the toasts it showed.
 */
package com.music.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuBuilder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/** Menu links, remote config, the update prompt and ads. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private MainActivity activity;
    private MenuBuilder menu;

    @After
    public void tearDown() {
        // The property is process-wide, so it is cleared after each test to keep one test's server
        // values out of the next.
        System.clearProperty("firebase.remoteconfig.file");
    }

    /** Serves the given remote config values, lets the app fetch them, then opens the main screen. */
    private void start(String server) throws Exception {
        if (server != null) {
            File file = File.createTempFile("server", ".properties");
            // One key=value pair per line, in properties-file form.
            Files.writeString(file.toPath(), server);
            System.setProperty("firebase.remoteconfig.file", file.getPath());
        }
        shadowOf(Looper.getMainLooper()).idle();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drops activities started during setup, so tap returns only what the menu item started.
        shadowOf(app).clearNextStartedActivities();
        menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
    }

    /**
     * Returns null when the item started no activity.
     */
    private Intent tap(int item) {
        menu.performIdentifierAction(item, 0);
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void shareSendsTheStoreLinkThroughAChooser() throws Exception {
        start(null);
        Intent chooser = tap(R.id.item1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        // The shared text is the store page built from the package name.
        assertEquals("http://play.google.com/store/apps/details?id=com.music.player",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void linksOpenOrToastWhenNothingCanOpenThem() throws Exception {
        // ne supplies the developer name, which appears unchanged in the developer page URL.
        start("ne=Music+Maker\n");
        assertEquals("market://details?id=com.music.player", tap(R.id.item2).getDataString());
        assertEquals("https://play.google.com/store/apps/developer?id=Music+Maker", tap(R.id.item3).getDataString());
        // Opening the developer page also toasts the More applications text; the privacy policy
        // item likewise toasts its own text.
        assertEquals(activity.getString(R.string.More_applications), ShadowToast.getTextOfLatestToast());
        assertEquals("https://app-site.example/home", tap(R.id.item4).getDataString());
        assertEquals(activity.getString(R.string.privacy_policy), ShadowToast.getTextOfLatestToast());

        // From here on, starting an activity that nothing resolves fails, as on a device with no
        // browser.
        shadowOf(app).checkActivities(true);
        String noBrowser = activity.getString(R.string.no_web_browser);
        for (int item : new int[]{R.id.item2, R.id.item3, R.id.item4}) {
            ShadowToast.reset();
            // Each link then starts nothing and shows the no-browser toast instead.
            assertNull(tap(item));
            assertEquals(noBrowser, ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void aNewerVersionShowsTheUpdatePrompt() throws Exception {
        // vn=2 is newer than the app's version 1, De=true allows the prompt, tu gives its text and
        // fs sets the analytics limit checked below.
        start("vn=2\nDe=true\ntu=حدّث الآن\nfs=3\n");
        assertEquals(3, MyApplication.singleton.FirebaseAnalytics.max);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Back presses and outside touches can't dismiss the prompt; only its cancel button closes
        // it.
        assertFalse(shadowOf(dialog).isCancelable());
        assertEquals("حدّث الآن", ((TextView) dialog.findViewById(R.id.text)).getText().toString());

        dialog.findViewById(R.id.btn_okay).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.music.player",
                shadowOf(app).getNextStartedActivity().getDataString());
        // With no browser, the okay button toasts instead and the prompt stays up.
        shadowOf(app).checkActivities(true);
        dialog.findViewById(R.id.btn_okay).performClick();
        assertEquals(activity.getString(R.string.no_web_browser), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.btn_cancel).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void anEmptyUpdateTextKeepsTheLayoutsOwnText() throws Exception {
        start("vn=2\nDe=true\ntu=\n");
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.text);
        assertEquals(activity.getString(R.string.There_is_a_new_update_Do_you_want_to_update_the_application),
                text.getText().toString());
    }

    private void assertNoPrompt(String server) throws Exception {
        start(server);
        assertNull(ShadowDialog.getLatestDialog());
        // old_version must stay false whenever no prompt is shown.
        assertFalse(MyApplication.singleton.old_version);
    }

    @Test
    public void noPromptForTheSameVersion() throws Exception {
        assertNoPrompt("vn=1\nDe=true\n");
    }

    @Test
    public void noPromptWhenSwitchedOff() throws Exception {
        assertNoPrompt("vn=2\nDe=false\n");
    }

    @Test
    public void noServerKeepsTheDefaults() throws Exception {
        assertNoPrompt(null);
        // Without a server file, the fetch never reports completion, max stays 0 and no ad failure
        // is logged.
        assertFalse(remoteconfig.onComplete);
        assertEquals(0, MyApplication.singleton.FirebaseAnalytics.max);
        assertTrue(ShadowLog.getLogsForTag("onAdFailedToLoad").isEmpty());
    }

    @Test
    public void theAppOpenAdAndTheMainBannerEndInNoFill() throws Exception {
        // With ad and ah set, the first ad load fails with No fill under Robolectric and is logged
        // under onAdFailedToLoad.
        start("ad=ca-app-pub-test/1\nah=true\n");
        assertTrue(ShadowLog.getLogsForTag("onAdFailedToLoad").get(0).msg.contains("No fill"));
        // After 3.5 s of fake time, the banner and its frame must be gone and the song list shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals(View.GONE, activity.binding.adView2.getVisibility());
        assertEquals(View.GONE, activity.binding.farme.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.recyclerView.getVisibility());
    }

    @Test
    public void theSplashBannerHidesOnNoFill() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Splash splash = Robolectric.buildActivity(Splash.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The splash banner that gets no fill is hidden with INVISIBLE, so it keeps its space in
        // the layout.
        assertEquals(View.INVISIBLE, splash.findViewById(R.id.adView).getVisibility());
    }
}
