package unnamed;

import android.content.Intent;

import com.cyvaria.waterfallphotoframe.Activity.CropActivity;
import com.cyvaria.waterfallphotoframe.Activity.ImageActivity;

/**
 * Hands the crop screen's result on to the editor: keeps the activity's localBitmap as
 * BitmapStore.originalBitmap, then on the UI thread dismisses the progress dialog and opens
 * ImageActivity.
 */
public class CropSaveThread extends Thread {
    public CropActivity activity;

    public CropSaveThread(CropActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Set before the editor is started, so the editor finds the crop result here.
        BitmapStore.originalBitmap = activity.localBitmap;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Dismissing the dialog and starting an activity touch the UI, so they run on the
                // UI thread.
                activity.dialog.dismiss();
                activity.startActivity(new Intent(activity, ImageActivity.class));
            }
        });
    }
}
