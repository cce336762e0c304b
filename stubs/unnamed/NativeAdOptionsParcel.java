// Stand-in for the ads SDK's native ad options parcel sent to the ad service.
package unnamed;

public class NativeAdOptionsParcel {
    public NativeAdOptionsParcel(int version, boolean returnUrlsForImageAssets, int imageOrientation,
                                 boolean requestMultipleImages, int adChoicesPlacement,
                                 NativeAdOptionsWrapper options, boolean disableImageLoading,
                                 int mediaAspectRatio) {
    }
}
