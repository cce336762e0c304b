// Stand-in for the ads SDK's factory of the app-open ad loader; here it makes a local loader with no
// ad network behind it.
package unnamed;

import android.content.Context;

public class AppOpenAdCreator {
    public AppOpenAdCreator(AdsClientBuilder clientBuilder, Context context, AdSettings settings,
                            String adUnitId, AdapterCreator adapterCreator) {
    }

    public AppOpenAdProxy create(Context context, boolean remote) {
        return new AppOpenAdProxy();
    }
}
