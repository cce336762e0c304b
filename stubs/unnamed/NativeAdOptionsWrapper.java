// Stand-in for the ads SDK's wrapper of NativeAdOptions inside the options parcel.
package unnamed;

public class NativeAdOptionsWrapper {
    public final NativeAdOptions options;

    public NativeAdOptionsWrapper(NativeAdOptions options) {
        this.options = options;
    }
}
