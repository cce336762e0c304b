// Stand-in for AppCompat's AlertController (package-private in every AppCompat version, so the
// real one can't be compiled against): only its AlertParams, the values an alert dialog is built from.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * Holds the parameters of an alert dialog.
 */
public class AlertController {

    /**
     * What an alert dialog is built from: its context, its view and its two buttons.
     */
    public static class AlertParams {
        public final Context mContext;
        public View mView;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;

        public AlertParams(Context context) {
            mContext = context;
        }
    }
}
