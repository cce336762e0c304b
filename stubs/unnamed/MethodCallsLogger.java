// Stand-in for AndroidX MethodCallsLogger: which handler methods already ran in one dispatch.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class MethodCallsLogger {
    public final Map<String, Integer> mCalledMethods = new HashMap<>();
}
