// Stand-in for the ads SDK's app-open ad options (orientation).
package unnamed;

public class AppOpenAdOptions {
    public final int orientation;

    public AppOpenAdOptions(int orientation) {
        this.orientation = orientation;
    }
}
