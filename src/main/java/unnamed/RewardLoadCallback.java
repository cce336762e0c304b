package unnamed;

import android.util.Log;

import com.cyvaria.waterfallphotoframe.Activity.ImageActivity;

/**
 * Answers the editor's rewarded-ad load: keeps a loaded ad in the editor's rewardedAd for the
 * save prompt, and clears it when the load fails.
 */
public class RewardLoadCallback {
    public ImageActivity activity;

    public RewardLoadCallback(ImageActivity activity) {
        this.activity = activity;
    }

    public void onAdLoaded(AdTask ad) {
        activity.rewardedAd = ad;
    }

    public void onAdFailedToLoad(LoadAdError error) {
        // The failure is only logged.
        Log.d("RewardLoadCallback", error.getMessage());
        // With null, the save prompt's Yes reports that no ad is ready and asks for another.
        activity.rewardedAd = null;
    }
}
