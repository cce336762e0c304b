// Stand-in for the ads SDK's AdRequest as the rewarded-ad load takes it: the test devices it was built with.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class AdRequestData {
    public final List<String> testDevices;

    public AdRequestData(AdRequestBuilder builder) {
        testDevices = new ArrayList<>(builder.testDevices);
    }
}
