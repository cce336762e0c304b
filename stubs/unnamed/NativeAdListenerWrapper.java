// Stand-in for the ads SDK's wrapper that hands a loaded native ad to the app's listener; no native
// ad is served here, so it never calls the listener.
package unnamed;

public class NativeAdListenerWrapper {
    public NativeAdListenerWrapper(NativeAdLoadListener listener) {
    }
}
