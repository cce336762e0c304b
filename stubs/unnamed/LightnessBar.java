// Stand-in for the open-source colour picker's lightness slider (the picker is not on the
// registries): from black to the colour at full lightness.
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;

/**
 * The lightness slider: its value is the HSV value (brightness) of the colour.
 */
public class LightnessBar extends ColorSlider {

    public LightnessBar(Context context) {
        super(context);
    }

    @Override
    public float valueOf(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        return hsv[2];
    }

    @Override
    public Shader shader(int width) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] = 1;
        return new LinearGradient(0, 0, width, 0, Color.BLACK, Color.HSVToColor(hsv), Shader.TileMode.CLAMP);
    }
}
