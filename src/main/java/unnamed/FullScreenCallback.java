package unnamed;

import com.cyvaria.waterfallphotoframe.AppOpenManager;

/**
 * Follows a shown app-open ad: marks it as showing, and once it is dismissed clears it and loads
 * the next one.
 */
public class FullScreenCallback {

    public final AppOpenManager manager;

    public FullScreenCallback(AppOpenManager manager) {
        this.manager = manager;
    }

    public void onAdShowedFullScreenContent() {
        // Static, so the flag is shared by every AppOpenManager.
        AppOpenManager.isShowingAd = true;
    }

    public void onAdDismissedFullScreenContent() {
        // The dismissed ad is dropped before the next one is loaded.
        manager.appOpenAd = null;
        AppOpenManager.isShowingAd = false;
        manager.loadAd();
    }
}
