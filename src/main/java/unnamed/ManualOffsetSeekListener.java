package unnamed;

import android.widget.SeekBar;

import com.cyvaria.waterfallphotoframe.Activity.EraseActivity;

/**
 * The manual and restore offset bar: sets the brush's vertical offset from the finger to
 * progress - 300 (the bar runs 0 to 600).
 */
public class ManualOffsetSeekListener implements SeekBar.OnSeekBarChangeListener {

    public EraseActivity activity;

    public ManualOffsetSeekListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // The bar's middle is zero offset, so the brush can sit above or below the finger:
        // progress 0 gives -300, 300 gives 0, 600 gives +300.
        this.activity.eraseView.setOffset(progress - 300);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
