package unnamed;

import android.view.View;

import com.cyvaria.waterfallphotoframe.Activity.ImageActivity;

/**
 * "Yes" of the editor's leave dialog: closes the editor.
 */
public class BackYesClickListener implements View.OnClickListener {
    public ImageActivity activity;

    public BackYesClickListener(ImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Finishing removes the editor from the back stack and returns to the screen below it.
        activity.finish();
    }
}
