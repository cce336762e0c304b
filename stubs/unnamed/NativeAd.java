// Stand-in for the ads SDK's NativeAd: the texts of a native ad. No ad network serves one here; a
// test hands one in.
package unnamed;

public class NativeAd {
    public final String headline;
    public final String body;
    public final String callToAction;

    public NativeAd(String headline, String body, String callToAction) {
        this.headline = headline;
        this.body = body;
        this.callToAction = callToAction;
    }
}
