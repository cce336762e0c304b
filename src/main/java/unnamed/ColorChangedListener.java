package unnamed;

import com.cyvaria.waterfallphotoframe.Activity.ImageActivity;

/**
 * Previews the colour on the dialog's text while it is being picked.
 */
public class ColorChangedListener implements ColorWheelView.OnColorChangedListener {
    public ImageActivity activity;

    public ColorChangedListener(ImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onColorChanged(int color) {
        // Only the text changes; selectedColor is left alone, so Cancel can restore it.
        activity.displayText.setTextColor(color);
    }
}
