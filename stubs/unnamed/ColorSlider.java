// Stand-in for the open-source colour picker's slider base (the picker is not on the
// registries): a horizontal bar whose value, 0 to 1, follows the finger and is read by the wheel.
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

/**
 * A slider of the colour picker: draws its gradient for the current colour, a mark at its value,
 * and on a touch sets the value and tells the wheel.
 */
public abstract class ColorSlider extends View {
    public float value;
    public int color;
    public boolean showBorder;
    public ColorWheelView colorPicker;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorSlider(Context context) {
        super(context);
    }

    /** The value this slider shows for the colour. */
    public abstract float valueOf(int color);

    /** The bar's gradient for the current colour. */
    public abstract Shader shader(int width);

    public void setColor(int color) {
        this.color = color;
        value = valueOf(color);
        invalidate();
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(shader(getWidth()));
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setShader(null);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        paint.setColor(Color.GRAY);
        if (showBorder) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        }
        float x = value * getWidth();
        canvas.drawLine(x, 0, x, getHeight(), paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        value = Math.max(0, Math.min(1, event.getX() / getWidth()));
        invalidate();
        if (colorPicker != null) {
            colorPicker.onSliderChanged();
        }
        return true;
    }
}
