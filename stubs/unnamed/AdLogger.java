// Stand-in for the ads SDK's logger used by the rewarded-ad load: the same as Logger, to
// android.util.Log.
package unnamed;

public class AdLogger extends Logger {
}
