// Stand-in for the ads SDK's fallback loader, used when building the real loader fails: it loads
// nothing.
package unnamed;

public class AdLoaderFallback implements RemoteAdLoader {
    public AdLoaderFallback(AdLoaderFallbackBuilder builder) {
    }

    public void loadAd(AdRequest request) {
    }
}
