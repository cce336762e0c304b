// Stand-in for the ads SDK's rewarded ad loader: the context and the remote service of a rewarded load.
package unnamed;

import android.content.Context;

public class RewardedAdLoader {
    public final Context context;
    public final RemoteAdService service;

    public RewardedAdLoader(Context context, String adUnitId) {
        this.context = context;
        this.service = new RemoteAdService();
    }
}
