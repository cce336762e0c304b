package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;

import com.cyvaria.waterfallphotoframe.Activity.ImageActivity;

/**
 * Puts the chosen sticker on the canvas: the other stickers lose their handles, and the new one
 * is added to the sticker area with its handles shown.
 */
public class StickerItemClickListener implements AdapterView.OnItemClickListener {
    public ImageActivity activity;

    public StickerItemClickListener(ImageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Runs before the new sticker is added, so only the new one shows its handles.
        activity.hideStickerBorders();
        // The position indexes stickerIds, so the gallery must list stickers in that same order.
        Bitmap bitmap = BitmapFactory.decodeResource(activity.getResources(), activity.stickerIds.get(position));
        StickerView stickerView = new StickerView(activity, bitmap);
        activity.stickerContainer.addView(stickerView);
        // A later tap on this sticker selects it again.
        stickerView.setOnClickListener(new StickerViewClickListener(activity));
    }
}
