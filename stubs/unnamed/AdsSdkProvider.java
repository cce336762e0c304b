// Stand-in for the ads SDK's singleton that holds its client builder.
package unnamed;

public class AdsSdkProvider {
    public static final AdsSdkProvider instance = new AdsSdkProvider();

    public final AdsClientBuilder clientBuilder = new AdsClientBuilder();
}
