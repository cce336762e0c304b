// Stand-in for the ads SDK's wrapper that passes the remote app-open load result to the app's
// AppOpenAd.LoadCallback.
package unnamed;

public class AppOpenAdListenerWrapper {
    public final AppOpenAd.LoadCallback callback;

    public AppOpenAdListenerWrapper(AppOpenAd.LoadCallback callback, String adUnitId) {
        this.callback = callback;
    }

    public void onAdFailedToLoad(LoadAdError error) {
        callback.onAdFailedToLoad(error);
    }
}
