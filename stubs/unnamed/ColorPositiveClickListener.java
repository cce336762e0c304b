// Stand-in for the open-source colour picker's positive-button handler (the picker is not on the
// registries): hands the wheel's selected colour to the project's ColorOkClickListener.
package unnamed;

import android.content.DialogInterface;

/**
 * The picker's ok button: passes the selected colour on.
 */
public class ColorPositiveClickListener implements DialogInterface.OnClickListener {
    public ColorPickerBuilder builder;
    public ColorOkClickListener okListener;

    public ColorPositiveClickListener(ColorPickerBuilder builder, ColorOkClickListener okListener) {
        this.builder = builder;
        this.okListener = okListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        okListener.onClick(dialog, builder.pickerView.getSelectedColor());
    }
}
