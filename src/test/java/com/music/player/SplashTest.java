/*
 * Robolectric tests of the Splash launch screen. Each test opens it through the manifest's
 * launcher intent, then checks the phone-state permission dialog, the call service, the start
 * button's one-second hand-off to MainActivity and the ad banner. answerPermission stands in for
 * both the user and the system: it taps the dialog's button, reads the permission Splash requested
 * and feeds the result back through onRequestPermissionsResult itself, since Robolectric records a
 * permission request but never answers it. Tests that grant the permission beforehand skip that
 * path, so the service must already have been started by the time launch returns.
 */
package com.music.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Splash, started from the manifest's launcher intent. */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Resolves the launcher intent first, so a manifest that launches some other activity fails
     * here before Splash is built; setup() then takes Splash through create, start and resume.
     */
    private Splash launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Splash.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(Splash.class, intent).setup().get();
    }

    /** Taps the dialog's button and answers the permission request it makes. */
    private void answerPermission(Splash splash, int result) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("اسمح للتطبيق إيقاف الصوت عند المكالمات وإرجاعه عند عدم الرد",
                shadowOf(dialog).getMessage().toString());
        // No service yet: the call service must wait for the user's answer to the dialog.
        assertNull(shadowOf(app).getNextStartedService());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The button's click reaches the dialog's listener through a main-looper message, so the
        // permission request exists only after this idle.
        shadowOf(Looper.getMainLooper()).idle();
        String[] asked = shadowOf(splash).getLastRequestedPermission().requestedPermissions;
        assertEquals(Manifest.permission.READ_PHONE_STATE, asked[0]);
        splash.onRequestPermissionsResult(1, asked, new int[]{result});
    }

    @Test
    public void grantingThePermissionStartsTheCallService() {
        Splash splash = launch();
        answerPermission(splash, PackageManager.PERMISSION_GRANTED);
        assertEquals(MyTelephonyService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void denyingThePermissionToasts() {
        Splash splash = launch();
        answerPermission(splash, PackageManager.PERMISSION_DENIED);
        assertEquals("لم يتم منح الإذن، بعض الخصائص قد لا تعمل", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void withThePermissionTheServiceStartsAtOnce() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        launch();
        // Null means no dialog was built during this test, so the prompt is skipped when the
        // permission is already held.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(MyTelephonyService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void startButtonOpensTheMainScreenOneSecondLater() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Splash splash = launch();
        View button = splash.findViewById(R.id.button2);
        View progress = splash.findViewById(R.id.ProgressBar);
        assertEquals(View.VISIBLE, button.getVisibility());
        assertEquals(View.INVISIBLE, progress.getVisibility());

        button.performClick();
        assertEquals(View.INVISIBLE, button.getVisibility());
        assertEquals(View.VISIBLE, progress.getVisibility());
        // At 999 ms nothing has started yet; one more millisecond below brings the total to 1000
        // ms, the point at which MainActivity is started and Splash finishes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(splash.isFinishing());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(MainActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void aSplashCreatedAfterTheAdsStartedStillAsksForItsBanner() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The first splash's banner is asked for once the ads SDK has started; no fill hides it.
        assertEquals(View.INVISIBLE, launch().findViewById(R.id.adView).getVisibility());
        // A second splash, as after a rotation, comes when the SDK has long started.
        Splash again = launch();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.INVISIBLE, again.findViewById(R.id.adView).getVisibility());
    }
}
