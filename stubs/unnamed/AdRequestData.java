// Stand-in for the ads SDK's AdRequest as the rewarded-ad load takes it: the test devices it was built with.
package unnamed;

public class AdRequestData extends AdRequest {
    public AdRequestData(AdRequestBuilder builder) {
        super(builder);
    }
}
