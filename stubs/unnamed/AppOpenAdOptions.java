// Stand-in for the ads SDK's app-open ad options (orientation); with no ad shown, nothing reads them.
package unnamed;

public class AppOpenAdOptions {
    public AppOpenAdOptions(int orientation) {
    }
}
