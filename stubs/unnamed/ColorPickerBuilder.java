// Stand-in for the open-source colour picker's dialog builder (the picker is not on the
// registries): a vertical layout holding the colour wheel, in an alert dialog whose sliders,
// hex field and buttons the caller adds.
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.widget.LinearLayout;
import android.widget.EditText;

/**
 * Builds the colour picker dialog: the wheel sits in pickerLayout, which is the dialog's view.
 */
public class ColorPickerBuilder {
    public BaseDialogHelper.Builder dialogBuilder;
    public LinearLayout pickerLayout;
    public ColorWheelView pickerView;
    // One slot: this picker picks one colour.
    public Integer[] initialColors = new Integer[1];
    public boolean showColorEdit;
    public LightnessBar lightnessSlider;
    public AlphaBar alphaSlider;
    public EditText colorEdit;

    public ColorPickerBuilder(Context context) {
        dialogBuilder = new BaseDialogHelper.Builder(context);
        pickerLayout = new LinearLayout(context);
        pickerLayout.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        pickerLayout.setPadding(padding, padding, padding, 0);
        pickerView = new ColorWheelView(context);
        pickerLayout.addView(pickerView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        dialogBuilder.params.mView = pickerLayout;
    }

    /** The index of the last filled slot, or 0 when none is filled. */
    public int getStartOffset(Integer[] colors) {
        int offset = 0;
        for (int i = 0; i < colors.length; i++) {
            if (colors[i] != null) {
                offset = i;
            }
        }
        return offset;
    }

    /** The colour in the start slot, white when it is empty. */
    public int getStartColor(Integer[] colors) {
        Integer color = colors[getStartOffset(colors)];
        return color == null ? Color.WHITE : color;
    }

    public static int getDimension(Context context, int resId) {
        return context.getResources().getDimensionPixelSize(resId);
    }
}
