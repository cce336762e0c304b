// Stand-in for the ads SDK's remote app-open ad loader. There is no ad network here: every load ends
// in the listener's failure callback (no fill), posted on the main looper.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public class AppOpenAdProxy {
    public AppOpenAdListenerWrapper loadListener;

    public void setOptions(AppOpenAdOptions options) throws RemoteException {
    }

    public void setLoadListener(AppOpenAdListenerWrapper listener) throws RemoteException {
        loadListener = listener;
    }

    public void loadAd(AdRequest request) throws RemoteException {
        final AppOpenAdListenerWrapper listener = loadListener;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.onAdFailedToLoad(new LoadAdError(LoadAdError.NO_FILL, "No fill."));
            }
        });
    }
}
