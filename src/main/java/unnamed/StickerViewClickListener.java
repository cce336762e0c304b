/*
 * Selection handler on each sticker: other selections are cleared first through
 * hideStickerBorders, then the tapped sticker's frame and all three handles are made visible.
 */
package unnamed;

import android.view.View;

import com.cyvaria.waterfallphotoframe.Activity.ImageActivity;

/**
 * Selects the tapped sticker: every sticker's handles are hidden, then the tapped one's shown.
 */
public class StickerViewClickListener implements View.OnClickListener {
    public ImageActivity activity;

    public StickerViewClickListener(ImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // This must run first: hiding after showing would also hide the tapped sticker's handles.
        activity.hideStickerBorders();
        StickerView stickerView = (StickerView) view;
        stickerView.deleteHandle.setVisibility(View.VISIBLE);
        stickerView.rotateHandle.setVisibility(View.VISIBLE);
        stickerView.flipHandle.setVisibility(View.VISIBLE);
        stickerView.borderView.setVisibility(View.VISIBLE);
    }
}
