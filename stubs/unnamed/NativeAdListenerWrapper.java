// Stand-in for the ads SDK's wrapper that hands a loaded native ad to the app's listener; no native
// ad is served here.
package unnamed;

public class NativeAdListenerWrapper {
    public final NativeAdLoadListener listener;

    public NativeAdListenerWrapper(NativeAdLoadListener listener) {
        this.listener = listener;
    }
}
