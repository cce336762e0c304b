// Stand-in for the Picasso image library's Picasso class (the shared loader): keeps the loads
// in flight per callback, answers memory-cache look-ups and delivers finished loads.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ImageLoader {
    public static volatile ImageLoader instance;
    public static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /** Stand-in for Picasso.RequestTransformer: may change a request before it is made. */
    public interface RequestTransformer {
        Request transformRequest(Request request);

        RequestTransformer IDENTITY = new RequestTransformer() {
            @Override
            public Request transformRequest(Request request) {
                return request;
            }
        };
    }

    /** Stand-in for Picasso.LoadedFrom: where a bitmap came from. */
    public enum LoadedFrom { DISK, NETWORK }

    public Dispatcher dispatcher;
    public CacheStore cache;
    public RequestTransformer transformer;
    /** Loads in flight by their callback; touched on the main thread only. */
    public Map<Callback, LoadTask> pending = new HashMap<>();

    /**
     * Listener, request handlers, stats, bitmap config and both flags are ignored in this stub;
     * Picasso keeps and uses them.
     */
    public ImageLoader(Context context, Dispatcher dispatcher, CacheStore cache, Object listener,
                       RequestTransformer transformer, List<Object> requestHandlers, StatsTracker stats,
                       Bitmap.Config defaultBitmapConfig, boolean indicatorsEnabled, boolean loggingEnabled) {
        this.dispatcher = dispatcher;
        this.cache = cache;
        this.transformer = transformer;
    }

    public void cancelRequest(Callback target) {
        pending.remove(target);
    }

    public Bitmap getCachedBitmap(String key) {
        return cache.get(key);
    }

    /** Starts the load; a newer load for the same callback replaces an older one. */
    public void submit(LoadTask task) {
        pending.put(task.target, task);
        dispatcher.dispatchSubmit(task);
    }

    /** Called on the main thread when a load ends, with its bitmap or the error. */
    public void complete(LoadTask task, Bitmap bitmap, Exception error, LoadedFrom from) {
        if (pending.get(task.target) != task) {
            return;
        }
        pending.remove(task.target);
        if (bitmap != null) {
            task.target.onBitmapLoaded(bitmap, from);
        } else {
            task.target.onError(error, task.errorDrawable);
        }
    }
}
