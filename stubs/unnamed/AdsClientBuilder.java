// Stand-in for the ads SDK's client builder that creates the remote ad objects.
package unnamed;

public class AdsClientBuilder {
}
