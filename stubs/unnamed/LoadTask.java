// Stand-in for the Picasso image library's TargetAction: one load of a request for a callback,
// with its cache key and the drawable handed to onError.
package unnamed;

import android.graphics.drawable.Drawable;

public class LoadTask {
    public ImageLoader loader;
    public Callback target;
    public Request request;
    public Drawable errorDrawable;
    public String key;

    /**
     * Both policies, tag and errorResId are ignored here, unlike Picasso's TargetAction.
     */
    public LoadTask(ImageLoader loader, Callback target, Request request, int memoryPolicy, int networkPolicy,
                    Drawable errorDrawable, String key, Object tag, int errorResId) {
        this.loader = loader;
        this.target = target;
        this.request = request;
        this.errorDrawable = errorDrawable;
        this.key = key;
    }
}
