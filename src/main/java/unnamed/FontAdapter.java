/*
 * Backs a list of typefaces: each row is a TextView showing the same word in the typeface at its
 * position, so the fonts can be compared side by side. The position doubles as the item id.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * The font spinner's rows: each shows the same word in one of the typefaces.
 */
public class FontAdapter extends BaseAdapter {
    public Context context;
    public ArrayList<Typeface> fonts;
    public String word;

    public FontAdapter(Context context, ArrayList<Typeface> fonts, String word) {
        this.context = context;
        this.fonts = fonts;
        this.word = word;
    }

    @Override
    public int getCount() {
        return fonts.size();
    }

    @Override
    public Object getItem(int position) {
        return fonts.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A row handed back by the list is reused; such rows are TextViews because this adapter
        // creates only TextViews.
        TextView row = convertView == null ? new TextView(context) : (TextView) convertView;
        // 8dp of padding; at a density of 2 that is 16 pixels on each side.
        int padding = (int) (8 * context.getResources().getDisplayMetrics().density);
        row.setPadding(padding, padding, padding, padding);
        row.setTextSize(18);
        row.setText(word);
        row.setTypeface(fonts.get(position));
        return row;
    }
}
