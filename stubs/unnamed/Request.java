// Stand-in for the Picasso image library's Request: what to load, a uri or a resource id.
package unnamed;

import android.net.Uri;

public class Request {
    public Uri uri;
    public int resourceId;

    public Request(Uri uri, int resourceId) {
        this.uri = uri;
        this.resourceId = resourceId;
    }

    /** Stand-in for Request.Builder. */
    public static class Builder {
        public Uri uri;
        public int resourceId;

        public Builder(Uri uri, int resourceId) {
            this.uri = uri;
            this.resourceId = resourceId;
        }

        public Request build() {
            return new Request(uri, resourceId);
        }
    }
}
