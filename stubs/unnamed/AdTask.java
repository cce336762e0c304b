// Stand-in for the ads SDK's RewardedAd. No ad network serves one here; a test hands one in by
// subclassing it and overriding show.
package unnamed;

import android.app.Activity;

public class AdTask {
    /** There is no ad content here, so nothing shows and no reward is earned. */
    public void show(Activity activity, OnRewardListener listener) {
    }

    public interface OnRewardListener {
        void onUserEarnedReward();
    }
}
