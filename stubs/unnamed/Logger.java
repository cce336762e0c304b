// Stand-in for the ads SDK's client logger: writes to android.util.Log.
package unnamed;

import android.util.Log;

public class Logger {
    public static final String TAG = "Ads";

    public static void logRemoteError(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void logWarning(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void logError(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
