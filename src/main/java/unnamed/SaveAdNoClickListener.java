package unnamed;

import android.app.Dialog;
import android.view.View;

import com.cyvaria.waterfallphotoframe.Activity.ImageActivity;

/**
 * "No" of the save prompt: closes it and saves the picture, the watermark shown as the caller
 * says (the editor passes true: it stays on).
 */
public class SaveAdNoClickListener implements View.OnClickListener {
    public ImageActivity activity;
    public boolean keepWatermark;
    public Dialog dialog;

    public SaveAdNoClickListener(ImageActivity activity, boolean keepWatermark, Dialog dialog) {
        this.activity = activity;
        this.keepWatermark = keepWatermark;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Closed before saving on every path.
        dialog.dismiss();
        // Set before saveImage runs, so saving sees this visibility; true leaves the watermark on.
        activity.watermarkView.setVisibility(keepWatermark ? View.VISIBLE : View.GONE);
        activity.saveImage();
    }
}
