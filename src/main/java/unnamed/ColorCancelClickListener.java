package unnamed;

import android.content.DialogInterface;

import com.cyvaria.waterfallphotoframe.Activity.ImageActivity;

/**
 * Undoes the preview: puts the last kept colour, selectedColor, back on the text.
 */
public class ColorCancelClickListener implements DialogInterface.OnClickListener {
    public ImageActivity activity;

    public ColorCancelClickListener(ImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The preview changed only the text colour, so putting back selectedColor undoes it;
        // selectedColor itself stays unchanged.
        activity.displayText.setTextColor(activity.selectedColor);
    }
}
