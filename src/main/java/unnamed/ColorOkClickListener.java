package unnamed;

import android.content.DialogInterface;

import com.cyvaria.waterfallphotoframe.Activity.ImageActivity;

/**
 * Keeps the picked colour as the activity's selectedColor and colours the text with it.
 */
public class ColorOkClickListener {
    public ImageActivity activity;

    public ColorOkClickListener(ImageActivity activity) {
        this.activity = activity;
    }

    /**
     * color is the picked colour and is stored before the text is coloured, so a later Cancel
     * restores this one.
     */
    public void onClick(DialogInterface dialog, int color) {
        activity.selectedColor = color;
        activity.displayText.setTextColor(color);
    }
}
