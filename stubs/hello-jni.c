/*
 * Stand-in for the app's native library hello-jni, whose source is not here. The real library
 * returns the app's ad unit ids; no id is known here, so each function returns an empty string.
 */
#include <jni.h>

#define EMPTY(name) \
    JNIEXPORT jstring JNICALL Java_com_cyvaria_waterfallphotoframe_adsimp_##name(JNIEnv *env, jclass cls) \
    { return (*env)->NewStringUTF(env, ""); }

EMPTY(AdsManager)
EMPTY(SplashInterstital)
EMPTY(AppOpenads)
EMPTY(NAtiveads)
EMPTY(Bannerads)
EMPTY(RewardAds)
