// Stand-in for the ads SDK's ad-size settings; app-open ads have one fixed setting.
package unnamed;

public class AdSettings {
    public static AdSettings forAppOpenAd() {
        return new AdSettings();
    }
}
