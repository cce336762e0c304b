// Stand-in for Firebase Remote Config: keeps the defaults; there is no config server here, so every
// fetch completes unsuccessfully and the defaults stay in force.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class RemoteConfig {
    private static RemoteConfig instance;

    /** The values in force. */
    public final Map<String, Object> values = new HashMap<>();

    public static synchronized RemoteConfig getInstance() {
        if (instance == null) {
            instance = new RemoteConfig();
        }
        return instance;
    }

    public void setDefaults(Map<String, Object> defaults) {
        values.putAll(defaults);
    }

    public Task<Void> fetch(long minimumFetchIntervalSeconds) {
        return new Task<>(false);
    }

    /** Nothing was ever fetched, so nothing is activated. */
    public boolean activate() {
        // Firebase returns a Task here; this stub answers false at once.
        return false;
    }
}
