// Stand-in for the Picasso image library's LruCache: an in-memory bitmap cache by key, holding
// up to about a seventh of the heap and dropping the least recently used bitmaps beyond that.
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

public class CacheStore {
    public LruCache<String, Bitmap> map;

    public CacheStore(Context context) {
        // Ignores context; Picasso sizes by memory class.
        map = new LruCache<String, Bitmap>((int) Math.min(Integer.MAX_VALUE, Runtime.getRuntime().maxMemory() / 7)) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    public Bitmap get(String key) {
        return map.get(key);
    }

    public void set(String key, Bitmap bitmap) {
        map.put(key, bitmap);
    }
}
