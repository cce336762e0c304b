package unnamed;

import android.view.View;

import com.cyvaria.waterfallphotoframe.R;
import com.cyvaria.waterfallphotoframe.ThanksActivity;

/**
 * Switches the exit screen between the native ad container (ad loaded) and the adsgone panel
 * (no ad).
 */
public class ThanksAdListener {

    public final ThanksActivity activity;

    public ThanksAdListener(ThanksActivity activity) {
        this.activity = activity;
    }

    public void onAdLoaded() {
        // The two views are always switched opposite ways, so exactly one shows after either
        // callback.
        activity.findViewById(R.id.native_ad_container).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.adsgone).setVisibility(View.GONE);
    }

    public void onAdFailedToLoad(LoadAdError error) {
        // The error is not read; any failure shows the adsgone panel.
        activity.findViewById(R.id.native_ad_container).setVisibility(View.GONE);
        activity.findViewById(R.id.adsgone).setVisibility(View.VISIBLE);
    }
}
