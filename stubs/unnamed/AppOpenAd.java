// Stand-in for the ads SDK's AppOpenAd. No ad network serves one here; a test hands one in by
// subclassing it and overriding show.
package unnamed;

import android.app.Activity;

public class AppOpenAd {
    public FullScreenCallback fullScreenContentCallback;

    public void setFullScreenContentCallback(FullScreenCallback callback) {
        fullScreenContentCallback = callback;
    }

    /** There is no ad content here, so nothing shows. */
    public void show(Activity activity) {
    }

    public abstract static class LoadCallback {
        public abstract void onAdLoaded(AppOpenAd ad);

        public abstract void onAdFailedToLoad(LoadAdError error);
    }
}
