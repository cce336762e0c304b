// Stand-in for the ads SDK's RequestConfiguration: the test device ids applied to every later
// request (the other settings, all left unset by the app, are not kept).
package unnamed;

import java.util.List;

public class RequestConfiguration {
    public final List<String> testDeviceIds;

    public RequestConfiguration(int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent,
                                String maxAdContentRating, List<String> testDeviceIds) {
        this.testDeviceIds = testDeviceIds;
    }
}
