// Stand-in for AppCompat's AlertDialog as the colour picker uses it: its Builder keeps
// AlertController.AlertParams and create() builds a platform android.app.AlertDialog from them.
package unnamed;

import android.app.AlertDialog;
import android.content.Context;

import androidx.appcompat.app.AlertController;

/**
 * The alert dialog of the colour picker.
 */
public class BaseDialogHelper {

    /**
     * Collects the dialog's view and buttons in params and builds the dialog.
     */
    public static class Builder {
        public final AlertController.AlertParams params;

        public Builder(Context context) {
            params = new AlertController.AlertParams(context);
        }

        public AlertDialog create() {
            return new AlertDialog.Builder(params.mContext)
                    .setView(params.mView)
                    .setPositiveButton(params.mPositiveButtonText, params.mPositiveButtonListener)
                    .setNegativeButton(params.mNegativeButtonText, params.mNegativeButtonListener)
                    .create();
        }
    }
}
