// Stand-in for the Picasso image library's RequestCreator: holds the request being built and
// makes the final Request through the loader's transformer.
package unnamed;

import android.net.Uri;

public class RequestBuilder {
    public ImageLoader loader;
    public Request.Builder data;

    public RequestBuilder(ImageLoader loader, Uri uri, int resourceId) {
        this.loader = loader;
        this.data = new Request.Builder(uri, resourceId);
    }

    /** started is when the caller began the request (System.nanoTime); no timing is kept. */
    public Request createRequest(long started) {
        return loader.transformer.transformRequest(data.build());
    }
}
