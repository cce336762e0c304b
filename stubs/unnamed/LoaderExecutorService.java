// Stand-in for the Picasso image library's PicassoExecutorService: a small fixed pool of
// background threads that run the loads.
package unnamed;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class LoaderExecutorService extends ThreadPoolExecutor {
    public LoaderExecutorService() {
        // Fixed at three threads; Picasso's pool changes its count with the network type.
        super(3, 3, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>());
    }
}
