/*
 * Robolectric tests for the app's start and its ads: a launch through the manifest as a device
 * would do it, the photo picker leading to cropping, the More and exit screens, the app-open ad
 * driven by the process lifecycle through AppOpenManager and its lifecycle adapter, and the lookup
 * of ad unit ids. ProcessLifecycleOwner is static and outlives each test's Application, so setUp
 * drops the observers left by earlier applications. It then takes the manager from the first
 * observer still registered, or null if there is none.
 */
package com.cyvaria.waterfallphotoframe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import com.cyvaria.waterfallphotoframe.Activity.CropActivity;
import com.cyvaria.waterfallphotoframe.Activity.StartActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import unnamed.AdUnitHelper;
import unnamed.AppOpenAd;
import unnamed.GeneratedAdapter;
import unnamed.Lifecycle;
import unnamed.MethodCallsLogger;
import unnamed.ProcessLifecycleInitializer;
import unnamed.ProcessLifecycleOwner;
import unnamed.RemoteConfig;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    Application app;
    AppOpenManager manager;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // A static flag that keeps its value between tests, so it is reset here.
        AppOpenManager.isShowingAd = false;
        // The process owner is static: drop the observers of earlier tests' applications.
        List<GeneratedAdapter> observers = ProcessLifecycleOwner.sInstance.mRegistry.observers;
        // Each observer is cast to the adapter, so an observer of any other type would throw here.
        observers.removeIf(a -> ((AppOpenManager_LifecycleAdapter) a).mReceiver.application != app);
        manager = observers.isEmpty() ? null : ((AppOpenManager_LifecycleAdapter) observers.get(0)).mReceiver;
    }

    ActivityController<StartActivity> start() {
        return Robolectric.buildActivity(StartActivity.class).setup();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Job 1, and the app's start command: creates the manifest's providers as the host does at
     *  process start, launches what the launcher would and saves the screen. */
    @Test
    public void launcherStartsApp() throws Exception {
        // Creates each provider the manifest declares, with its ProviderInfo, as the host does
        // when the process starts.
        for (ProviderInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
            Robolectric.buildContentProvider(Class.forName(info.name).asSubclass(ContentProvider.class)).create(info);
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Builds whatever activity the launch intent names, with that intent, so the manifest
        // itself decides the start screen.
        Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, launch).setup().get();
        idle();
        assertTrue(activity instanceof StartActivity);
        assertTrue(app instanceof AppCheck);
        // The force-update store url is taken from the package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(),
                RemoteConfig.getInstance().values.get("force_update_store_url"));
        // A non-null status shows that ad initialisation ran.
        assertNotNull(unnamed.Preconditions.initializationStatus);
        // The process came to the foreground: AppOpenManager.onStart asked for a load, and no ad filled.
        assertNotNull(manager.loadCallback);
        assertNull(manager.appOpenAd);

        View decor = activity.getWindow().getDecorView();
        // Draws the decor view into a bitmap and writes a PNG under target/; the assert requires
        // the encoding to succeed.
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/start-screen.png")) {
            assertTrue(shot.compress(Bitmap.CompressFormat.PNG, 100, out));
        }
    }

    /** Job 2: the picker's result opens CropActivity with the picked uri. */
    @Test
    public void pickedPhotoOpensCrop() {
        StartActivity activity = start().get();
        activity.findViewById(R.id.btn_pick).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        // Feeds the picker a result as if a photo were chosen; its uri reaches CropActivity as the
        // string extra uri_img.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/photo/7")));
        Intent crop = shadowOf(activity).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals("content://media/photo/7", crop.getStringExtra("uri_img"));
    }

    /** Job 3: the more button opens MoreActivity, fullscreen. */
    @Test
    public void moreOpensFullscreenPage() {
        StartActivity activity = start().get();
        activity.findViewById(R.id.btn_more).performClick();
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoreActivity.class.getName(), more.getComponent().getClassName());
        MoreActivity page = Robolectric.buildActivity(MoreActivity.class, more).setup().get();
        // The More page sets the fullscreen window flag.
        assertTrue((page.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
    }

    /** Job 4: back opens the exit screen; no ad fills, so adsgone shows; its buttons. */
    @Test
    public void backOpensExitScreen() {
        StartActivity activity = start().get();
        activity.onBackPressed();
        Intent thanksIntent = shadowOf(activity).getNextStartedActivity();
        // Built from the intent back sent, so the exit screen is the one it targets.
        ThanksActivity thanks = Robolectric.buildActivity(ThanksActivity.class, thanksIntent).setup().get();
        idle();
        // With no native ad, the adsgone panel shows and the ad container stays gone.
        assertEquals(View.VISIBLE, thanks.findViewById(R.id.adsgone).getVisibility());
        assertEquals(View.GONE, thanks.findViewById(R.id.native_ad_container).getVisibility());

        thanks.adsClickButton.performClick();
        Intent store = shadowOf(thanks).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The ads button opens a store page through ACTION_VIEW on a market uri.
        assertEquals("market://details?id=com.example.partnerapp", store.getDataString());

        thanks.homeButton.performClick();
        assertEquals(StartActivity.class.getName(), shadowOf(thanks).getNextStartedActivity().getComponent().getClassName());
        assertTrue(thanks.isFinishing());

        // A fresh instance, since the first one has already finished.
        ThanksActivity other = Robolectric.buildActivity(ThanksActivity.class).setup().get();
        other.exitButton.performClick();
        assertTrue(other.isFinishing());
    }

    /** A native ad handed in shows in the container instead of the adsgone panel. */
    @Test
    public void loadedNativeAdShows() {
        ThanksActivity thanks = Robolectric.buildActivity(ThanksActivity.class).setup().get();
        idle();
        android.widget.FrameLayout box = thanks.findViewById(R.id.native_ad_container);
        unnamed.NativeAd ad = new unnamed.NativeAd("Falls", "Body", "Install");
        // The load listener fills the box with the ad's views, and onAdLoaded then swaps the
        // panels.
        new unnamed.NativeAdLoadListener(thanks, box).onNativeAdLoaded(ad);
        new unnamed.ThanksAdListener(thanks).onAdLoaded();
        assertSame(ad, thanks.nativeAd);
        assertEquals("Falls", ((android.widget.TextView) box.findViewById(R.id.ad_headline)).getText().toString());
        assertEquals(View.VISIBLE, box.getVisibility());
        assertEquals(View.GONE, thanks.findViewById(R.id.adsgone).getVisibility());
    }

    /** Job 5: each process start loads (no fill); a handed-in ad shows on the next start; dismissal loads again. */
    @Test
    public void appOpenAdOnProcessStart() {
        // On a device the provider attaches the process owner before AppCheck.onCreate makes the manager.
        app.unregisterActivityLifecycleCallbacks(manager);
        // Re-registering after the provider puts the manager's callbacks after the process
        // owner's, in device order.
        Robolectric.setupContentProvider(ProcessLifecycleInitializer.class);
        app.registerActivityLifecycleCallbacks(manager);
        ActivityController<StartActivity> c = start();
        // Starting the app asks for an ad; no ad fills, so nothing is kept.
        AppOpenAd.LoadCallback first = manager.loadCallback;
        assertNotNull(first);
        assertNull(manager.appOpenAd);

        // Going to the background and back counts as a new process start, and it asks for a fresh
        // load.
        c.pause().stop().restart();
        assertNotSame(first, manager.loadCallback);

        final Activity[] shownIn = new Activity[1];
        // The fake ad records the activity it was shown in and fires the showed callback, which
        // sets isShowingAd.
        AppOpenAd ad = new AppOpenAd() {
            @Override
            public void show(Activity activity) {
                shownIn[0] = activity;
                fullScreenContentCallback.onAdShowedFullScreenContent();
            }
        };
        // Handing an ad to the pending callback stores it for the next start.
        manager.loadCallback.onAdLoaded(ad);
        AppOpenAd.LoadCallback beforeShow = manager.loadCallback;
        // Every activity closed (the exit screen's Exit), then the app launched again.
        c.pause().stop().destroy();
        StartActivity again = start().get();
        // The stored ad shows in the new StartActivity, and no new load starts while it shows.
        assertSame(again, shownIn[0]);
        assertTrue(AppOpenManager.isShowingAd);
        assertSame(beforeShow, manager.loadCallback);

        // Dismissal clears the flag and the ad and asks for a new load.
        ad.fullScreenContentCallback.onAdDismissedFullScreenContent();
        assertFalse(AppOpenManager.isShowingAd);
        assertNull(manager.appOpenAd);
        assertNotSame(beforeShow, manager.loadCallback);
    }

    /** The adapter runs onStart once per dispatch, and ignores ON_ANY and other events. */
    @Test
    public void adapterCallsOnStartOncePerDispatch() {
        // A separate adapter around the same manager, so each call can be checked on its own.
        AppOpenManager_LifecycleAdapter adapter = new AppOpenManager_LifecycleAdapter(manager);
        ProcessLifecycleOwner owner = ProcessLifecycleOwner.sInstance;
        MethodCallsLogger logger = new MethodCallsLogger();
        adapter.callMethods(owner, Lifecycle.Event.ON_START, false, logger);
        AppOpenAd.LoadCallback first = manager.loadCallback;
        assertNotNull(first);
        // Reusing the logger blocks a second call in this dispatch; with the third argument true
        // even a fresh logger triggers nothing; ON_STOP triggers nothing either.
        adapter.callMethods(owner, Lifecycle.Event.ON_START, false, logger);
        adapter.callMethods(owner, Lifecycle.Event.ON_START, true, new MethodCallsLogger());
        adapter.callMethods(owner, Lifecycle.Event.ON_STOP, false, new MethodCallsLogger());
        assertSame(first, manager.loadCallback);
        // A new logger with ON_START runs onStart again and replaces the callback.
        adapter.callMethods(owner, Lifecycle.Event.ON_START, false, new MethodCallsLogger());
        assertNotSame(first, manager.loadCallback);
    }

    /** An ad unit id stored in the app's preferences wins over the fallback. */
    @Test
    public void adUnitIdStoredOrFallback() {
        // commit writes the value synchronously, so the lookup finds it at once; a key with no
        // stored value gives the fallback.
        app.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).edit().putString("AppOpenads", "unit-7").commit();
        assertEquals("unit-7", AdUnitHelper.getAdUnitId(app, "AppOpenads", "fallback"));
        assertEquals("fallback", AdUnitHelper.getAdUnitId(app, "NAtiveads", "fallback"));
    }
}
