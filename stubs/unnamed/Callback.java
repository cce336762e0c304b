// Stand-in for the Picasso image library's Target: told on the main thread when a load ends.
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface Callback {
    void onBitmapLoaded(Bitmap bitmap, ImageLoader.LoadedFrom from);

    void onError(Exception e, Drawable errorDrawable);
}
