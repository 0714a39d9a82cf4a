/*
 * Launch screen. It first makes sure READ_PHONE_STATE is granted, using an explanatory dialog
 * before the system prompt, and starts MyTelephonyService once it is. It hands its banner view to
 * the application's ad manager and releases it on destroy. A continue button then opens
 * MainActivity after a one-second delay and finishes the splash, so the splash is not left on the
 * back stack.
 */
package com.music.player;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.music.player.databinding.SplashBinding;

public class Splash extends AppCompatActivity {
    private static final int SPLASH_SCREEN_TIME_OUT = 1000;
    private static final int PERMISSION_REQUEST_CODE = 1;
    private SplashBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SplashBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);
        binding.ProgressBar.setVisibility(View.VISIBLE);

        // When the permission is already granted the service starts at once. Otherwise it starts
        // from onRequestPermissionsResult, and only if the user grants it.
        if (!checkTelephonyPermission()) {
            requestTelephonyPermission();
        } else {
            startTelephonyService();
        }


        // The ad fields are set before start(), so the ad manager has them in place before the
        // user can continue. If the ads SDK has already started, the banner is asked for here;
        // else the ad manager loads it when initialization completes.
        MyApplication.singleton.adsmanager.adView_splash = true;
        MyApplication.singleton.adsmanager.adView = binding.adView;
        MyApplication.singleton.adsmanager.showAdsSplash(binding.adView);
        start();

    }

    @Override
    protected void onDestroy() {
        // The ad manager lives as long as the application, so it lets go of this splash's banner.
        if (MyApplication.singleton.adsmanager.adView == binding.adView) {
            MyApplication.singleton.adsmanager.adView_splash = false;
            MyApplication.singleton.adsmanager.adView = null;
        }
        super.onDestroy();
    }

    private void startTelephonyService() {
        Intent serviceIntent = new Intent(this, MyTelephonyService.class);
        startService(serviceIntent);
    }

    public void start() {

        // The progress bar is hidden and the continue button shown at once, without waiting for
        // the ad.
        binding.button2.setVisibility(View.VISIBLE);
        binding.ProgressBar.setVisibility( View.INVISIBLE );
        binding.button2.setOnClickListener((View v) -> {
            binding.ProgressBar.setVisibility( View.VISIBLE );
            // The button is disabled and hidden on the first tap, so a second tap cannot schedule
            // a second launch.
            binding.button2.setClickable(false);
            binding.button2.setVisibility( View.INVISIBLE );

            // After SPLASH_SCREEN_TIME_OUT, 1000 ms, MainActivity starts and the splash finishes.
            new Handler().postDelayed(() -> {
                // Start the main activity
                startActivity(new Intent(Splash.this, MainActivity.class));
                // Finish the splash screen activity
                finish();
            }, SPLASH_SCREEN_TIME_OUT);
        });
    }

    public boolean checkTelephonyPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED;
    }

    public void requestTelephonyPermission() {
        // The dialog cannot be dismissed by tapping outside or pressing back. Its only button
        // closes it and opens the system permission request.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("اسمح للتطبيق إيقاف الصوت عند المكالمات وإرجاعه عند عدم الرد")
                .setPositiveButton("حسناً", (dialog, id) -> {
                    dialog.dismiss();
                    ActivityCompat.requestPermissions(Splash.this,
                            new String[]{Manifest.permission.READ_PHONE_STATE},
                            PERMISSION_REQUEST_CODE);
                })
                .setCancelable(false)
                .create()
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // grantResults can be empty when the request is interrupted, and that case is treated
            // as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startTelephonyService();
            } else {
                // On denial the service is not started, so calls will not pause playback until the
                // permission is granted on a later launch.
                Toast.makeText(this, "لم يتم منح الإذن، بعض الخصائص قد لا تعمل", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
