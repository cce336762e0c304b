package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.Toast;

import com.cyvaria.waterfallphotoframe.Activity.ImageActivity;

/**
 * "Yes" of the save prompt: shows the loaded rewarded ad, and once the reward is earned hides the
 * watermark and saves. With no ad loaded it says so, asks for one again and saves nothing.
 */
public class SaveAdYesClickListener implements View.OnClickListener {
    public ImageActivity activity;
    public Dialog dialog;

    public SaveAdYesClickListener(ImageActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Closed on both paths, whether or not an ad is shown.
        dialog.dismiss();
        if (activity.rewardedAd != null) {
            // Saving happens only in the reward callback: closing the ad without earning the
            // reward saves nothing.
            activity.rewardedAd.show(activity, new AdTask.OnRewardListener() {
                @Override
                public void onUserEarnedReward() {
                    activity.watermarkView.setVisibility(View.GONE);
                    activity.saveImage();
                }
            });
        } else {
            Toast.makeText(activity, "No ad is ready yet, please try again later.", Toast.LENGTH_SHORT).show();
            // Nothing is saved here; the user has to press Yes again once an ad has loaded.
            activity.loadRewardAd();
        }
    }
}
