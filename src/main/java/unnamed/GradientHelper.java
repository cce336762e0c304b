package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Shader;

import java.util.Random;

/**
 * Random material for the text gradient: the size it spans, random colours and a random tile mode
 * that paints past the gradient's own range, so the whole text stays covered.
 */
public class GradientHelper {
    public Point size;
    public Random random = new Random();

    /**
     * context is not kept.
     */
    public GradientHelper(Context context, Point size) {
        this.size = size;
    }

    /** Two to five random opaque colours. */
    public int[] randomColors() {
        // nextInt(4) gives 0 to 3, so there are always 2 to 5 colours; a gradient needs at least
        // two.
        int[] colors = new int[2 + random.nextInt(4)];
        for (int i = 0; i < colors.length; i++) {
            // Color.rgb sets alpha to 255.
            colors[i] = Color.rgb(random.nextInt(256), random.nextInt(256), random.nextInt(256));
        }
        return colors;
    }

    public Shader.TileMode tileMode() {
        Shader.TileMode[] modes = {Shader.TileMode.CLAMP, Shader.TileMode.REPEAT, Shader.TileMode.MIRROR};
        return modes[random.nextInt(modes.length)];
    }
}
