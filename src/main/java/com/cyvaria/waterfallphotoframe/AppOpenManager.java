/*
 * Loads one app-open ad at a time and shows it when the whole process comes to the foreground. The
 * constructor hooks into the per-activity callbacks, which keep currentActivity pointing at the
 * latest started or resumed activity. It also hooks into the process lifecycle, whose ON_START
 * reaches onStart through AppOpenManager_LifecycleAdapter. onStart shows the cached appOpenAd on
 * currentActivity when one is loaded and none is on screen; otherwise it requests a new one. The
 * load callback stores the result for the next start.
 */
package com.cyvaria.waterfallphotoframe;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.AdLoadHelper;
import unnamed.AdRequest;
import unnamed.AdRequestBuilder;
import unnamed.AdSettings;
import unnamed.AdUnitHelper;
import unnamed.AdapterCreator;
import unnamed.AdsClientBuilder;
import unnamed.AdsSdkProvider;
import unnamed.AppOpenAd;
import unnamed.AppOpenAdCreator;
import unnamed.AppOpenAdListenerWrapper;
import unnamed.AppOpenAdOptions;
import unnamed.AppOpenAdProxy;
import unnamed.FullScreenCallback;
import unnamed.Lifecycle;
import unnamed.LifecycleObserver;
import unnamed.LoadAdError;
import unnamed.Logger;
import unnamed.OnLifecycleEvent;
import unnamed.Preconditions;
import unnamed.ProcessLifecycleOwner;
import unnamed.RequestConfiguration;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {
    /**
     * Set by FullScreenCallback while an ad is on screen, so another start does not show one.
     */
    public static boolean isShowingAd = false;

    /**
     * Holds the single loaded ad. While it is non-null, loadAd returns at once instead of
     * requesting another.
     */
    public AppOpenAd appOpenAd = null;
    public AppOpenAd.LoadCallback loadCallback;
    public final AppCheck application;
    /**
     * The activity that was last started or resumed. It is set to null when any activity is
     * destroyed, not only this one, so it can be null until another activity starts.
     */
    public Activity currentActivity;


    public AppOpenManager(AppCheck application) {
        this.application = application;
        this.application.registerActivityLifecycleCallbacks(this);
        // Process-wide observer: its ON_START fires when the app as a whole comes to the
        // foreground, not on each activity start.
        ProcessLifecycleOwner.sInstance.mRegistry.addObserver(this);
    }

    public void loadAd() {

        // Only a loaded ad stops a new request. While a request is still in flight appOpenAd is
        // null, so another onStart issues another load.
        if (appOpenAd != null) {
            return;
        }

        loadCallback =
                new AppOpenAd.LoadCallback() {

                    @Override
                    public void onAdLoaded(AppOpenAd ad) {

                        appOpenAd = ad;
                    }

                    // A failure leaves appOpenAd null, so the next onStart goes to the else branch
                    // and calls loadAd again.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {

                    }
                };

        AdRequestBuilder requestBuilder = new AdRequestBuilder();
        requestBuilder.testDevices.add("B3EEABB8EE11C2BE770B684D95219ECB");
        AdRequest request = new AdRequest(requestBuilder);

        // Register the test devices with the ads SDK
        ArrayList<String> testDeviceIds = new ArrayList<>();
        // The list is rebuilt on every loadAd call and passed into a new RequestConfiguration,
        // replacing the SDK-wide setting each time.
        List<String> deviceIds = Arrays.asList(new String[]{"EA2F51DEF3D5EDB13D8D157EB76B1B77", "3E577FA421751B6DB467B936D6E01D6B"});
        testDeviceIds.clear();
        if (deviceIds != null) {
            testDeviceIds.addAll(deviceIds);
        }
        Preconditions.setRequestConfiguration(new RequestConfiguration(-1, -1, null, testDeviceIds));

        // The ad unit id comes from AdUnitHelper, given the key "AppOpenads" and the id that
        // adsimp reads from the native library.
        String adUnitId = AdUnitHelper.getAdUnitId(application, "AppOpenads", adsimp.appOpenAdId);
        AppOpenAd.LoadCallback callback = loadCallback;
        Preconditions.checkNotNull(application, "Context cannot be null.");
        Preconditions.checkNotNull(adUnitId, "adUnitId cannot be null.");
        AdapterCreator adapterCreator = new AdapterCreator();
        AdLoadHelper loadHelper = AdLoadHelper.instance;
        try {
            AdSettings adSettings = AdSettings.forAppOpenAd();
            AdsClientBuilder clientBuilder = AdsSdkProvider.instance.clientBuilder;
            // If create returns null, nothing is loaded and the callback never fires, so appOpenAd
            // stays null until a later start retries.
            AppOpenAdProxy proxy = new AppOpenAdCreator(clientBuilder, application, adSettings, adUnitId, adapterCreator).create(application, false);
            AppOpenAdOptions options = new AppOpenAdOptions(1);
            if (proxy != null) {
                proxy.setOptions(options);
                proxy.setLoadListener(new AppOpenAdListenerWrapper(callback, adUnitId));
                proxy.loadAd(loadHelper.buildRequest(application, request));
            }
        } catch (RemoteException e) {
            // The exception is logged and swallowed; appOpenAd stays null and the next onStart
            // will try again.
            Logger.logRemoteError("#007 Could not call remote method.", e);
        }
    }

    /**
     * Runs on every process ON_START. It either shows the cached ad on currentActivity, with a
     * FullScreenCallback that tracks its display, or starts a load so an ad is ready for the next
     * foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // The shown ad stays in appOpenAd until FullScreenCallback clears it on dismissal.
        if (!isShowingAd && appOpenAd != null) {
            Log.d("AppOpenManager", "Will show ad.");

            FullScreenCallback fullScreenContentCallback =
                    new FullScreenCallback(this);
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
            appOpenAd.show(currentActivity);
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            loadAd();
        }
        Log.d("AppOpenManager", "onStart");
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // Started and resumed both record the activity, so the ad is shown over whichever screen
        // came forward last.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }
}
