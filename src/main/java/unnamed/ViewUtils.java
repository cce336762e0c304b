package unnamed;

import android.content.Context;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Small helpers of the editor: list entries and label colours.
 */
public class ViewUtils {

    /**
     * Raw list: callers must read its entries as ListItem.
     */
    public static void addItem(int thumbnail, int imageRes, ArrayList list) {
        list.add(new ListItem(thumbnail, imageRes));
    }

    public static void setTextColor(Context context, int colorRes, TextView textView) {
        // colorRes must be a colour resource id, not a colour value.
        textView.setTextColor(context.getResources().getColor(colorRes));
    }
}
