package unnamed;

import android.content.Context;

/**
 * Looks up ad unit ids stored in the app's shared preferences ("app_prefs").
 */
public class AdUnitHelper {

    /**
     * The id stored under key, else the fallback.
     */
    public static String getAdUnitId(Context context, String key, String fallback) {
        // MODE_PRIVATE keeps the prefs file readable only by this app.
        return context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE).getString(key, fallback);
    }
}
