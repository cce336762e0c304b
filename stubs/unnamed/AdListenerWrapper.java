// Stand-in for the ads SDK's wrapper that passes the remote native load result to the app's ad
// listener.
package unnamed;

public class AdListenerWrapper {
    public final ThanksAdListener listener;

    public AdListenerWrapper(ThanksAdListener listener) {
        this.listener = listener;
    }

    public void onAdFailedToLoad(LoadAdError error) {
        listener.onAdFailedToLoad(error);
    }
}
