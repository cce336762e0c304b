// Stand-in for the ads SDK's AdRequest (app-open and native loads): the test devices it was built with.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class AdRequest {
    public final List<String> testDevices;

    public AdRequest(AdRequestBuilder builder) {
        testDevices = new ArrayList<>(builder.testDevices);
    }
}
