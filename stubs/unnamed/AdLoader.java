// Stand-in for the ads SDK's AdLoader: the context, the remote loader and the request helper of a
// native ad load.
package unnamed;

import android.content.Context;

public class AdLoader {
    public final Context context;
    public final RemoteAdLoader loader;
    public final AdLoadHelper requestHelper;

    public AdLoader(Context context, RemoteAdLoader loader, AdLoadHelper requestHelper) {
        this.context = context;
        this.loader = loader;
        this.requestHelper = requestHelper;
    }
}
