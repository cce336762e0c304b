// Stand-in for the ads SDK's argument checks used by the rewarded-ad load.
package unnamed;

public class NullChecks {
    public static void checkNotNull(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
    }
}
