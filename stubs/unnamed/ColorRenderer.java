// Stand-in for the open-source colour picker's wheel renderer (the picker is not on the
// registries): the one plain wheel, drawn as rings of growing saturation with every hue around.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.SweepGradient;

/**
 * Draws the hue and saturation wheel and tells which hue and saturation lie under a point.
 * The wheel has density rings; ring i has saturation i / (density - 1), and the hue is the angle.
 */
public class ColorRenderer {
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public void draw(Canvas canvas, float cx, float cy, float radius, int density, float lightness) {
        float ringWidth = radius / density;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(ringWidth + 1);
        float[] hsv = {0, 0, lightness};
        int[] colors = new int[7];
        for (int i = 0; i < density; i++) {
            hsv[1] = i / (float) (density - 1);
            for (int k = 0; k < colors.length; k++) {
                hsv[0] = (k * 60) % 360;
                colors[k] = Color.HSVToColor(hsv);
            }
            paint.setShader(new SweepGradient(cx, cy, colors, null));
            canvas.drawCircle(cx, cy, (i + 0.5f) * ringWidth, paint);
        }
    }

    /** Puts the hue and saturation at offset (dx, dy) from the centre into hsv[0] and hsv[1]. */
    public void pick(float dx, float dy, float radius, int density, float[] hsv) {
        int ring = Math.min(density - 1, (int) (Math.hypot(dx, dy) / (radius / density)));
        hsv[0] = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        hsv[1] = ring / (float) (density - 1);
    }

    /** The distance from the centre of the ring that shows the given saturation. */
    public float distanceOf(float saturation, float radius, int density) {
        return (Math.round(saturation * (density - 1)) + 0.5f) * radius / density;
    }
}
