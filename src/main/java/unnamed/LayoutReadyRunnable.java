package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.RelativeLayout;

import com.cyvaria.waterfallphotoframe.Activity.EraseActivity;
import com.cyvaria.waterfallphotoframe.Activity.ImageActivity;

/**
 * Runs after the eraser screen's first layout: builds eraseView from ImageActivity.sourceBitmap,
 * sized to fit main_rel, and behind it overlayView, which shows the original faintly in restore
 * mode; lets undo and redo light up or dim as the view's history allows.
 */
public class LayoutReadyRunnable implements Runnable {

    public EraseActivity activity;

    public LayoutReadyRunnable(EraseActivity activity) {
        this.activity = activity;
    }

    /**
     * Must run after the first layout; before it mainLayout's size is 0.
     */
    @Override
    public void run() {
        final EraseActivity a = this.activity;
        Bitmap source = ImageActivity.sourceBitmap;
        // Fit inside without cropping, e.g. layout 1080x1500 and source 2000x1000 give min(0.54,
        // 1.5) = 0.54, so the view is 1080x540.
        float scale = Math.min((float) a.mainLayout.getWidth() / source.getWidth(),
                (float) a.mainLayout.getHeight() / source.getHeight());
        int width = Math.round(source.getWidth() * scale);
        int height = Math.round(source.getHeight() * scale);

        // Added to the layout first, so it sits behind eraseView.
        a.overlayView = new EraseView(a, source);
        // The overlay never edits: touches are off and mode 0 draws no brush.
        a.overlayView.setTouchEnabled(false);
        a.overlayView.setMODE(0);
        a.overlayView.setAlpha(0.3f);
        a.overlayView.setVisibility(View.GONE);
        // Both views copy the same source, so edits never change ImageActivity.sourceBitmap.
        a.eraseView = new EraseView(a, source);
        a.eraseView.undoRedoListener = new EraseView.UndoRedoListener() {
            @Override
            public void setUndoEnabled(boolean enabled) {
                a.undoImage.setEnabled(enabled);
                a.undoImage.setAlpha(enabled ? 1.0f : 0.4f);
            }

            @Override
            public void setRedoEnabled(boolean enabled) {
                a.redoImage.setEnabled(enabled);
                a.redoImage.setAlpha(enabled ? 1.0f : 0.4f);
            }
        };
        // Nothing to undo or redo yet.
        a.eraseView.undoRedoListener.setUndoEnabled(false);
        a.eraseView.undoRedoListener.setRedoEnabled(false);

        RelativeLayout.LayoutParams overlayParams = new RelativeLayout.LayoutParams(width, height);
        overlayParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        // Same size and centring as eraseView, so the two pictures line up pixel for pixel.
        a.mainLayout.addView(a.overlayView, overlayParams);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        a.mainLayout.addView(a.eraseView, params);
    }
}
