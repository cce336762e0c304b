package unnamed;

import android.app.Dialog;
import android.view.View;

import com.cyvaria.waterfallphotoframe.Activity.ImageActivity;

/**
 * "No" of the editor's leave dialog: closes the dialog and stays in the editor.
 */
public class BackNoClickListener implements View.OnClickListener {
    public ImageActivity activity;
    public Dialog dialog;

    public BackNoClickListener(ImageActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Only closes the dialog; the editor and its state stay as they were.
        dialog.dismiss();
    }
}
