package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Shows the thumbnail of each ListItem, for the editor's frame and overlay lists.
 */
public class FrameAdapter extends BaseAdapter {
    public Context context;
    public ArrayList items;

    public FrameAdapter(Context context, ArrayList items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // 64dp square thumbnails with a small gap between them.
        int size = (int) (64 * context.getResources().getDisplayMetrics().density);
        // A new view each call; HorizontalListView passes a null convertView anyway.
        ImageView imageView = new ImageView(context);
        // Fixed params, so HorizontalListView keeps them rather than its own default.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(size, size));
        // E.g. at density 2 the size is 128 px, with 8 px padding on each side.
        imageView.setPadding(size / 16, size / 16, size / 16, size / 16);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setImageResource(thumbnail(position));
        return imageView;
    }

    /** The drawable shown for the item at position. */
    public int thumbnail(int position) {
        // Every item must be a ListItem, or the cast fails.
        return ((ListItem) items.get(position)).thumbnail;
    }
}
