/*
 * Closing screen that loads one native ad into native_ad_container and offers three buttons: open
 * a store listing, go back to StartActivity, or exit. onCreate builds the ad loader step by step,
 * attaching the native listener, the options and the ad listener, then builds the loader and sends
 * one request. Each step catches RemoteException and only logs it, so the screen still opens if ad
 * setup fails. Pressing back ends the whole process.
 */
package com.cyvaria.waterfallphotoframe;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyvaria.waterfallphotoframe.Activity.StartActivity;

import unnamed.AdListenerWrapper;
import unnamed.AdLoadHelper;
import unnamed.AdLoader;
import unnamed.AdLoaderBuilderCreator;
import unnamed.AdLoaderBuilderProxy;
import unnamed.AdLoaderFallback;
import unnamed.AdLoaderFallbackBuilder;
import unnamed.AdRequest;
import unnamed.AdRequestBuilder;
import unnamed.AdUnitHelper;
import unnamed.AdapterCreator;
import unnamed.AdsClientBuilder;
import unnamed.AdsSdkProvider;
import unnamed.BaseActivity;
import unnamed.Logger;
import unnamed.NativeAd;
import unnamed.NativeAdListenerWrapper;
import unnamed.NativeAdLoadListener;
import unnamed.NativeAdOptions;
import unnamed.NativeAdOptionsParcel;
import unnamed.NativeAdOptionsWrapper;
import unnamed.Preconditions;
import unnamed.ThanksAdListener;

public class ThanksActivity extends BaseActivity {

    public Button adsClickButton;
    public TextView homeButton, exitButton;
    public NativeAd nativeAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_thanks);

        adsClickButton = findViewById(R.id.adsclick);

        FrameLayout frameLayout = findViewById(R.id.native_ad_container);

        // The same id lookup as the app-open ad, with the key "NAtiveads" and the id that adsimp
        // reads from the native library.
        String nativeAdId = AdUnitHelper.getAdUnitId(getApplicationContext(), "NAtiveads",adsimp.nativeAdId);

        Preconditions.checkNotNull(this, "context cannot be null");
        AdsClientBuilder clientBuilder = AdsSdkProvider.instance.clientBuilder;
        AdapterCreator adapterCreator = new AdapterCreator();
        AdLoaderBuilderProxy builder = new AdLoaderBuilderCreator(clientBuilder, this, nativeAdId, adapterCreator).create(this, false);

        // The listener gets this activity and the container, so placing the loaded ad on screen
        // happens inside NativeAdLoadListener.
        NativeAdLoadListener listener = new NativeAdLoadListener(this, frameLayout);
        try {
            builder.addNativeAdListener(new NativeAdListenerWrapper(listener));
        } catch (RemoteException e) {
            Logger.logWarning("Failed to add google native ad listener", e);
        }

        NativeAdOptions.Builder optionsBuilder = new NativeAdOptions.Builder();
        NativeAdOptions options = new NativeAdOptions(optionsBuilder);
        try {
            // If this call fails, it is only logged and the build below still goes ahead without
            // these options.
            builder.setNativeAdOptions(new NativeAdOptionsParcel(4, false, -1, false, 1, new NativeAdOptionsWrapper(options), false, 0));
        } catch (RemoteException e) {
            Logger.logWarning("Failed to specify native ad options", e);
        }

        ThanksAdListener adListener = new ThanksAdListener(this);
        try {
            builder.setAdListener(new AdListenerWrapper(adListener));
        } catch (RemoteException e) {
            Logger.logWarning("Failed to set AdListener.", e);
        }

        AdLoader adLoader;
        try {
            // On a build failure the fallback keeps adLoader non-null, so the load call below
            // needs no null check.
            adLoader = new AdLoader(this, builder.build(), AdLoadHelper.instance);
        } catch (RemoteException e) {
            Logger.logError("Failed to build AdLoader.", e);
            // Fall back to a loader that does nothing
            AdLoaderFallbackBuilder fallbackBuilder = new AdLoaderFallbackBuilder();
            adLoader = new AdLoader(this, new AdLoaderFallback(fallbackBuilder), AdLoadHelper.instance);
        }

        AdRequestBuilder requestBuilder = new AdRequestBuilder();
        requestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest adRequest = new AdRequest(requestBuilder);

        try {
            // The request is built with the context and helper stored inside AdLoader, not this
            // activity's fields.
            adLoader.loader.loadAd(adLoader.requestHelper.buildRequest(adLoader.context, adRequest));
        } catch (RemoteException e) {
            Logger.logError("Failed to load ad.", e);
        }



        adsClickButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.partnerapp")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.partnerapp")));
                }
            }

        });

        exitButton = findViewById(R.id.exit);

        homeButton = findViewById(R.id.home);

        homeButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Finishing here keeps this screen from staying beneath the newly started
                // StartActivity.
                startActivity(new Intent(ThanksActivity.this, StartActivity.class));
                finish();
            }

        });

        exitButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // finishAffinity closes this activity and those below it in the task that share
                // its affinity.
                finishAffinity();
            }

        });

    }

    @Override
    public void onBackPressed() {

        // Back does not pop this screen: super is never called. The task moves behind others, then
        // the process kills itself and exits with status 1.
        moveTaskToBack(true);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(1);

    }
}
