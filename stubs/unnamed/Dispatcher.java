// Stand-in for the Picasso image library's Dispatcher: reads and decodes each load on the
// executor, keeps the bitmap in the cache under its key and hands the result to the main thread.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;

/**
 * Runs each load straight on the executor, caches a decoded bitmap under the task key and posts
 * the result to the main thread; unlike Picasso, there is no dispatcher thread, retrying or
 * batching of completions.
 */
public class Dispatcher {
    public ExecutorService service;
    public Handler mainHandler;
    public HttpDownloader downloader;
    public CacheStore cache;

    public Dispatcher(Context context, ExecutorService service, Handler mainHandler,
                      HttpDownloader downloader, CacheStore cache, StatsTracker stats) {
        this.service = service;
        this.mainHandler = mainHandler;
        this.downloader = downloader;
        this.cache = cache;
    }

    public void dispatchSubmit(final LoadTask task) {
        service.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                Exception error = null;
                try (InputStream in = downloader.load(task.request.uri)) {
                    bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap == null) {
                        error = new IOException("Cannot decode " + task.request.uri);
                    } else {
                        cache.set(task.key, bitmap);
                    }
                } catch (IOException e) {
                    error = e;
                }
                final Bitmap result = bitmap;
                final Exception failure = error;
                final ImageLoader.LoadedFrom from = HttpDownloader.isNetwork(task.request.uri)
                        ? ImageLoader.LoadedFrom.NETWORK : ImageLoader.LoadedFrom.DISK;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        task.loader.complete(task, result, failure, from);
                    }
                });
            }
        });
    }
}
