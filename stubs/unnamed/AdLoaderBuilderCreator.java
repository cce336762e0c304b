// Stand-in for the ads SDK's factory of the native ad loader builder; here it makes a local builder
// with no ad network behind it.
package unnamed;

import android.content.Context;

public class AdLoaderBuilderCreator {
    public AdLoaderBuilderCreator(AdsClientBuilder clientBuilder, Context context, String adUnitId,
                                  AdapterCreator adapterCreator) {
    }

    public AdLoaderBuilderProxy create(Context context, boolean remote) {
        return new AdLoaderBuilderProxy();
    }
}
