// Stand-in for the open-source colour picker's wheel view (the picker is not on the registries):
// a hue and saturation wheel whose touched colour, with the lightness and alpha sliders and the
// hex field applied, is the selected colour.
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;

/**
 * The colour wheel. A touch picks the hue and saturation under the finger; the lightness slider
 * sets the brightness, the alpha slider the alpha, and a valid "#RRGGBB" or "#AARRGGBB" in the hex
 * field sets the whole colour. Each change is told to colorChangedListeners.
 */
public class ColorWheelView extends View {

    /** Told each new colour while the user picks. */
    public interface OnColorChangedListener {
        void onColorChanged(int color);
    }

    public ArrayList<OnColorChangedListener> colorChangedListeners = new ArrayList<>();
    public Integer[] initialColors;
    public int colorSelection;
    public ColorRenderer renderer;
    public int density;
    public boolean showBorder;
    public LightnessBar lightnessSlider;
    public AlphaBar alphaSlider;
    public EditText colorEdit;
    public Integer colorEditTextColor;
    public int selectedColor;
    public float[] hsv = new float[3];
    public int alpha;
    // Set while the wheel writes the hex field itself, so that its text watcher ignores the change.
    public boolean writingEdit;
    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public ColorWheelView(Context context) {
        super(context);
    }

    public void setRenderer(ColorRenderer renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public void setDensity(int density) {
        this.density = density;
        invalidate();
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    public int getSelectedColor() {
        return selectedColor;
    }

    /** Selects the colour; with updateViews the sliders and the hex field show it too. */
    public void setSelectedColor(int color, boolean updateViews) {
        selectedColor = color;
        alpha = Color.alpha(color);
        Color.colorToHSV(color, hsv);
        if (updateViews) {
            updateSliders();
            updateEdit();
        }
        invalidate();
    }

    public void setLightnessSlider(LightnessBar slider) {
        lightnessSlider = slider;
        slider.colorPicker = this;
    }

    public void setAlphaSlider(AlphaBar slider) {
        alphaSlider = slider;
        slider.colorPicker = this;
    }

    public void setColorEditTextColor(int color) {
        colorEditTextColor = color;
        if (colorEdit != null) {
            colorEdit.setTextColor(color);
        }
    }

    public void setColorEdit(EditText edit) {
        colorEdit = edit;
        if (colorEditTextColor != null) {
            edit.setTextColor(colorEditTextColor);
        }
        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (writingEdit) {
                    return;
                }
                int color;
                try {
                    color = Color.parseColor(s.toString());
                } catch (IllegalArgumentException notYetAColour) {
                    return;
                }
                setSelectedColor(color, false);
                updateSliders();
                tellListeners();
            }
        });
    }

    /** Reads the sliders after one of them moved. */
    public void onSliderChanged() {
        if (lightnessSlider != null) {
            hsv[2] = lightnessSlider.value;
        }
        if (alphaSlider != null) {
            alpha = Math.round(alphaSlider.value * 255);
        }
        colorChanged();
        if (alphaSlider != null) {
            alphaSlider.setColor(selectedColor);
        }
    }

    public void colorChanged() {
        selectedColor = Color.HSVToColor(alpha, hsv);
        updateEdit();
        tellListeners();
        invalidate();
    }

    public void tellListeners() {
        for (OnColorChangedListener listener : colorChangedListeners) {
            listener.onColorChanged(selectedColor);
        }
    }

    public void updateSliders() {
        if (lightnessSlider != null) {
            lightnessSlider.setColor(selectedColor);
        }
        if (alphaSlider != null) {
            alphaSlider.setColor(selectedColor);
        }
    }

    public void updateEdit() {
        if (colorEdit != null) {
            writingEdit = true;
            colorEdit.setText(ColorPickerUtils.toHexString(selectedColor, true));
            writingEdit = false;
        }
    }

    public float radius() {
        return Math.min(getWidth(), getHeight()) / 2f - 8;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        setMeasuredDimension(width, width);
    }

    @Override
    public void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        renderer.draw(canvas, cx, cy, radius(), density, hsv[2]);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(3);
        if (showBorder) {
            paint.setColor(Color.GRAY);
            canvas.drawCircle(cx, cy, radius(), paint);
        }
        double angle = Math.toRadians(hsv[0]);
        float distance = renderer.distanceOf(hsv[1], radius(), density);
        paint.setColor(hsv[2] > 0.5f ? Color.BLACK : Color.WHITE);
        canvas.drawCircle(cx + distance * (float) Math.cos(angle), cy + distance * (float) Math.sin(angle),
                radius() / density / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        renderer.pick(event.getX() - getWidth() / 2f, event.getY() - getHeight() / 2f, radius(), density, hsv);
        colorChanged();
        updateSliders();
        return true;
    }
}
