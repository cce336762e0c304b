// Stand-in for the ads SDK's logger used by the rewarded-ad load: writes to android.util.Log.
package unnamed;

import android.util.Log;

public class AdLogger {
    public static void logError(String message, Throwable error) {
        Log.e(Logger.TAG, message, error);
    }
}
