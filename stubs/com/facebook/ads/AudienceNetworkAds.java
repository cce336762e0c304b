// Stand-in for the Facebook Audience Network SDK's AudienceNetworkAds: that SDK is not served here
// and nothing initialises it.
package com.facebook.ads;

import android.content.Context;

public class AudienceNetworkAds {
    /**
     * Always false, unlike the SDK once initialised.
     */
    public static boolean isInitialized(Context context) {
        return false;
    }
}
