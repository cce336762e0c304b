/*
 * Supplies ad unit ids from the native library "hello-jni". The static block is written above the
 * fields, and static initializers run in textual order, so the library is loaded before any native
 * method is called. Each field caches one native method's string when the class is first used.
 */
package com.cyvaria.waterfallphotoframe;

public class adsimp {

    static {
        System.loadLibrary("hello-jni");
    }

    public static final String adsManagerId = AdsManager();
    public static final String splashInterstitialId = SplashInterstital();
    public static final String appOpenAdId = AppOpenads();
    public static final String nativeAdId = NAtiveads();
    public static final String bannerAdId = Bannerads();
    public static final String rewardAdId = RewardAds();

    public static native String AdsManager();

    public static native String SplashInterstital();

    public static native String AppOpenads();

    public static native String NAtiveads();

    public static native String Bannerads();

    public static native String RewardAds();
}
