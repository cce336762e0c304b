// Stand-in for the ads SDK's helper that turns a request into the form sent to the ad service; with
// no remote service here, the request goes as it is.
package unnamed;

import android.content.Context;

public class AdLoadHelper {
    public static final AdLoadHelper instance = new AdLoadHelper();

    public AdRequest buildRequest(Context context, AdRequest request) {
        return request;
    }

    public AdRequestData toParcel(Context context, AdRequestData request) {
        return request;
    }
}
