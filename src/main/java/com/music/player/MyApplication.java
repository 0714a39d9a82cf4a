/*
 * Application subclass that stores itself in the static singleton on creation, so activities and
 * the telephony service can reach the player view, ad manager, analytics wrapper, favourites DAO
 * and update flag. At startup it reads the installed version code and sets up remote config with a
 * six-hour minimum fetch interval and XML defaults. It then starts fetchAndActivate(). On success
 * it copies the values into static remoteconfig fields, passes one to analytics, and sets
 * old_version when the remote version number is higher than the installed one.
 */
package com.music.player;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.annotation.NonNull;

import com.example.fasail.player.view.PlayerView;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class MyApplication extends Application {
    static public MyApplication singleton;
    public PlayerView PlayerView;
    public adsmanager adsmanager;
    public FavoriteDao favoriteDao;
    public boolean old_version =false;
    public FirebaseRemoteConfig mFirebaseRemoteConfig;
    public FirebaseAnalytics FirebaseAnalytics;
    public int versionCode=0;
    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so every object created below and every later caller sees a non-null
        // singleton.
        singleton = this;
        FirebaseAnalytics=new FirebaseAnalytics();
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        adsmanager =new adsmanager(this,mFirebaseRemoteConfig);
        // Must run before firebase(), because the version comparison there needs versionCode.
        versionCode();

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .setMinimumFetchIntervalInSeconds(21600)
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        firebase();
    }

    public void firebase(){
            mFirebaseRemoteConfig.fetchAndActivate().addOnCompleteListener(new OnCompleteListener<Boolean>() {
                        @Override
                        public void onComplete(@NonNull Task<Boolean> task) {

                            if (task.isSuccessful()) {
                            // The fields are filled only on a successful fetch. Until then, code
                            // that reads remoteconfig sees the static fields' initial values.
                            remoteconfig.onComplete=true;
                                remoteconfig.fn = mFirebaseRemoteConfig.getString("fn");
                                remoteconfig.text_update=mFirebaseRemoteConfig.getString( "tu" );
                                remoteconfig.ne= mFirebaseRemoteConfig.getString( "ne" );
                                remoteconfig.ad= mFirebaseRemoteConfig.getString( "ad" );
                                remoteconfig.ah= mFirebaseRemoteConfig.getBoolean("ah");
                                remoteconfig.fs=(int)mFirebaseRemoteConfig.getLong( "fs" );

                            // Analytics uses the fetched fs value as its max.
                            FirebaseAnalytics.max=remoteconfig.fs;
                                int get_v =(int) mFirebaseRemoteConfig.getLong( "vn" );
                                Boolean De = mFirebaseRemoteConfig.getBoolean("De");
                                // All four must hold. For example, remote 12 over installed 10
                                // with De true sets the flag. A versionCode of 0, left when the
                                // package lookup fails, or a remote 0 never sets it.
                                if(get_v>versionCode&& De && versionCode!= 0 && get_v!= 0 ){
                                    old_version=true;
                                }
                            } else {
                                // Failure and unsuccessful completion both leave onComplete false,
                                // and old_version keeps its previous value.
                                remoteconfig.onComplete =false;
                            }
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(@NonNull Exception e)
                        {
                            remoteconfig.onComplete =false;
                        }
                    })  ;

    }
    /**
     * From API 28 the long version code is read and cast to int. Earlier APIs use the int field.
     * If the lookup fails, versionCode stays 0.
     */
    public void versionCode(){
        try {
            PackageInfo pInfo = getPackageManager( ).getPackageInfo( getPackageName( ), 0 );

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                versionCode = (int) pInfo.getLongVersionCode();
            } else {
                versionCode = pInfo.versionCode;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace( );
        }
    }

}
