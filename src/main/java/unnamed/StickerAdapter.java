package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * The sticker gallery: one thumbnail per sticker drawable id.
 */
public class StickerAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<Integer> stickerIds;

    public StickerAdapter(Context context, ArrayList<Integer> stickerIds) {
        this.context = context;
        this.stickerIds = stickerIds;
    }

    @Override
    public int getCount() {
        return stickerIds.size();
    }

    @Override
    public Object getItem(int position) {
        return stickerIds.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView thumbnail = convertView == null ? new ImageView(context) : (ImageView) convertView;
        int size = (int) (60 * context.getResources().getDisplayMetrics().density);
        thumbnail.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        thumbnail.setPadding(size / 12, size / 12, size / 12, size / 12);
        thumbnail.setScaleType(ImageView.ScaleType.FIT_CENTER);
        thumbnail.setImageResource(stickerIds.get(position));
        return thumbnail;
    }
}
