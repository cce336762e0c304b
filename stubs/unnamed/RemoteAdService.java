// Stand-in for the ads SDK's remote rewarded-ad service. There is no ad network here: every load ends
// in the listener's failure callback (no fill), posted on the main looper.
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

public class RemoteAdService {
    public void loadAd(AdRequestData request, final RewardLoadListener listener) throws RemoteException {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                listener.onAdFailedToLoad(new LoadAdError(LoadAdError.NO_FILL, "No fill."));
            }
        });
    }
}
