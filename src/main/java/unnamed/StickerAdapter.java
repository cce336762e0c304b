package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * The sticker gallery: one thumbnail per sticker drawable id.
 */
public class StickerAdapter extends FrameAdapter {

    public StickerAdapter(Context context, ArrayList<Integer> stickerIds) {
        super(context, stickerIds);
    }

    @Override
    public int thumbnail(int position) {
        // Each entry is itself the drawable id, so it doubles as the thumbnail.
        return (Integer) items.get(position);
    }
}
