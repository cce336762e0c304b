// Stand-in for the ads SDK's wrapper of NativeAdOptions inside the options parcel.
package unnamed;

public class NativeAdOptionsWrapper {
    public NativeAdOptionsWrapper(NativeAdOptions options) {
    }
}
