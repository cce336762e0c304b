// Stand-in for the ads SDK's AdRequest.Builder: collects the test device ids of a request.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class AdRequestBuilder {
    public final List<String> testDevices = new ArrayList<>();
}
