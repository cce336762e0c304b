package unnamed;

import android.graphics.Bitmap;

/**
 * Hands bitmaps between screens: the crop result to the editor, and the saved picture to the
 * share screen.
 */
public class BitmapStore {
    /**
     * Static, so these live as long as the process and stay null until a screen sets them.
     */
    public static Bitmap originalBitmap;
    public static Bitmap finalBitmap;
    public static String savedPath;
}
