// Stand-in for the Picasso image library's request-key helpers (Utils.checkMain and
// Utils.createKey): requests are made on the main thread, and each gets its cache key.
package unnamed;

import android.os.Looper;

public class RequestKeys {
    public static void init() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method call should happen from the main thread.");
        }
    }

    public static String createKey(Request request) {
        // Only the uri or id; Picasso's key also holds size, rotation and transformations.
        return request.uri != null ? request.uri.toString() : "res:" + request.resourceId;
    }
}
