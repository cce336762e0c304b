/*
 * Sets up the app's SDKs once, when the process is created. It starts the ad and Firebase SDKs,
 * then seeds and fetches remote config values for a forced-update check. Finally it creates the
 * AppOpenManager that shows app-open ads for the rest of the process.
 */
package com.cyvaria.waterfallphotoframe;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.facebook.ads.AudienceNetworkAds;
import com.firebase.client.Firebase;

import java.util.HashMap;

import unnamed.InitializationStatus;
import unnamed.MultiDexHelper;
import unnamed.OnCompleteListener;
import unnamed.OnInitializationCompleteListener;
import unnamed.Preconditions;
import unnamed.RemoteConfig;
import unnamed.Task;

public class AppCheck extends Application
{
    public static final String TAG = AppCheck.class.getSimpleName();


    @Override
    public void attachBaseContext(Context base)
    {
        super.attachBaseContext(base);
    }

   @Override
    public void onCreate() {
        super.onCreate();
        MultiDexHelper.install(this);

        AudienceNetworkAds.isInitialized(this);
        Firebase.setAndroidContext(this);


        final RemoteConfig remoteConfig = RemoteConfig.getInstance();

        // These defaults apply until a fetch succeeds and is activated. The store URL is built
        // from this app's own package name, so it always points at this app's listing.
        HashMap<String, Object> firebaseDefaultMap = new HashMap<>();
        firebaseDefaultMap.put("force_update_required", false);
        firebaseDefaultMap.put("force_update_current_version", "1.0.0");
        firebaseDefaultMap.put("force_update_store_url", "https://play.google.com/store/apps/details?id=" + getPackageName());
        remoteConfig.setDefaults(firebaseDefaultMap);


        // Fetched values take effect only after activate(), which runs only on a successful fetch;
        // on failure the defaults above stay in force.
        remoteConfig.fetch(60L).addOnCompleteListener(new OnCompleteListener<Void>() {
            @Override
            public void onComplete(Task<Void> task) {
                if(task.isSuccessful()) {
                    Log.d(TAG, "remote config is fetched.");
                    remoteConfig.activate();
                }
            }
        });


        Preconditions.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {}
        });


        // The constructor registers the instance with the application and the process lifecycle,
        // which keep it alive, so no reference is stored here.
        new AppOpenManager(this);



    }

}
