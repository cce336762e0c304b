// Stand-in for the ads SDK's remote ad loader interface: what AdLoader loads through, either the
// loader that AdLoaderBuilderProxy.build() returns or the AdLoaderFallback.
package unnamed;

import android.os.RemoteException;

public interface RemoteAdLoader {
    void loadAd(AdRequest request) throws RemoteException;
}
