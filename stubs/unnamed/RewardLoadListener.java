// Stand-in for the ads SDK's wrapper that passes the remote rewarded load result to the app's
// RewardLoadCallback.
package unnamed;

public class RewardLoadListener {
    public final RewardLoadCallback callback;

    public RewardLoadListener(RewardLoadCallback callback, RewardedAdLoader loader) {
        this.callback = callback;
    }

    public void onAdFailedToLoad(LoadAdError error) {
        callback.onAdFailedToLoad(error);
    }
}
