// Stand-in for the ads SDK's entry points (MobileAds initialize / setRequestConfiguration) and its
// argument checks.
package unnamed;

import android.content.Context;

public class Preconditions {
    public static InitializationStatus initializationStatus;
    public static RequestConfiguration requestConfiguration;

    public static void checkNotNull(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
    }

    /** There are no adapters to start here, so initialisation completes at once. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        initializationStatus = new InitializationStatus();
        // Called at once on the caller's thread; MobileAds calls back later.
        listener.onInitializationComplete(initializationStatus);
    }

    public static void setRequestConfiguration(RequestConfiguration configuration) {
        requestConfiguration = configuration;
    }
}
