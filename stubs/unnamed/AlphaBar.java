// Stand-in for the open-source colour picker's alpha slider (the picker is not on the
// registries): from transparent to the opaque colour.
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;

/**
 * The alpha slider: its value is the colour's alpha, 0 to 1.
 */
public class AlphaBar extends ColorSlider {

    public AlphaBar(Context context) {
        super(context);
    }

    @Override
    public float valueOf(int color) {
        return Color.alpha(color) / 255f;
    }

    @Override
    public Shader shader(int width) {
        return new LinearGradient(0, 0, width, 0, color & 0xFFFFFF, color | 0xFF000000, Shader.TileMode.CLAMP);
    }
}
