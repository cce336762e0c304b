// Stand-in for the ads SDK's NativeAdOptions and its Builder (all defaults).
package unnamed;

public class NativeAdOptions {
    public NativeAdOptions(Builder builder) {
    }

    public static class Builder {
    }
}
