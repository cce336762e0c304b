// Stand-in for AndroidX MultiDex.install: nothing to do from API 21, where the platform loads every
// dex file itself.
package unnamed;

import android.content.Context;

public class MultiDexHelper {
    /**
     * Empty on every API level; MultiDex.install loads the extra dex files below API 21.
     */
    public static void install(Context context) {
    }
}
