package unnamed;

import android.app.Activity;

/**
 * Base of the app's screens; they use only the platform's Activity members.
 */
public class BaseActivity extends Activity {
}
