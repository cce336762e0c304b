package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cyvaria.waterfallphotoframe.R;
import com.cyvaria.waterfallphotoframe.ThanksActivity;

/**
 * Keeps a loaded native ad in the exit screen and shows its headline, body and call to action in
 * the container.
 */
public class NativeAdLoadListener {

    public final ThanksActivity activity;
    public final FrameLayout container;

    public NativeAdLoadListener(ThanksActivity activity, FrameLayout container) {
        this.activity = activity;
        this.container = container;
    }

    public void onNativeAdLoaded(NativeAd ad) {
        // Held on the exit screen so the ad outlives this callback.
        activity.nativeAd = ad;
        // Not attached here: the container is emptied first, then the view is added below.
        View adView = activity.getLayoutInflater().inflate(R.layout.native_ad_view, container, false);
        ((TextView) adView.findViewById(R.id.ad_headline)).setText(ad.headline);
        ((TextView) adView.findViewById(R.id.ad_body)).setText(ad.body);
        ((TextView) adView.findViewById(R.id.ad_call_to_action)).setText(ad.callToAction);
        // Clears any earlier ad view, so a second load replaces it instead of stacking a second
        // one.
        container.removeAllViews();
        container.addView(adView);
    }
}
