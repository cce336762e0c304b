// Stand-in for the ads SDK's remote native ad loader builder. There is no ad network here: the
// loader it builds ends every load in the ad listener's failure callback (no fill), posted on the
// main looper, so the native listener is never called.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public class AdLoaderBuilderProxy {
    public AdListenerWrapper adListener;

    public void addNativeAdListener(NativeAdListenerWrapper listener) throws RemoteException {
    }

    public void setNativeAdOptions(NativeAdOptionsParcel options) throws RemoteException {
    }

    public void setAdListener(AdListenerWrapper listener) throws RemoteException {
        adListener = listener;
    }

    public RemoteAdLoader build() throws RemoteException {
        final AdListenerWrapper listener = adListener;
        return new RemoteAdLoader() {
            public void loadAd(AdRequest request) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {
                        listener.onAdFailedToLoad(new LoadAdError(LoadAdError.NO_FILL, "No fill."));
                    }
                });
            }
        };
    }
}
