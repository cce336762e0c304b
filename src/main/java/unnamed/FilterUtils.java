package unnamed;

import android.graphics.ColorMatrixColorFilter;
import android.widget.ImageView;

/**
 * Colour effects that the editor puts on an ImageView: each scales the red, green, blue and
 * alpha channels by its own factors.
 */
public class FilterUtils {

    /** Warm: more red, less blue. */
    public static void applyFilter2(ImageView imageView) {
        scale(imageView, 1.25f, 1.0625f, 0.8125f, 1.0f);
    }

    /** Cool: less red, more blue. */
    public static void applyFilter17(ImageView imageView) {
        scale(imageView, 0.8125f, 1.0f, 1.3125f, 1.0f);
    }

    /** Yellow-green: more red and green, less blue. */
    public static void applyFilter18(ImageView imageView) {
        scale(imageView, 1.1875f, 1.25f, 0.875f, 1.0f);
    }

    /** Teal: less red, more green and blue. */
    public static void applyFilter19(ImageView imageView) {
        scale(imageView, 0.9375f, 1.125f, 1.0625f, 1.0f);
    }

    public static void scale(ImageView imageView, float red, float green, float blue, float alpha) {
        // A row-major 4x5 matrix: the diagonal scales R, G, B and A, and the offsets are zero.
        // E.g. red 200 times 1.25 gives 250; results above 255 clamp to 255.
        imageView.setColorFilter(new ColorMatrixColorFilter(new float[]{red, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, green, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, blue, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, alpha, 0.0f}));
    }
}
