package unnamed;

import android.widget.SeekBar;

import com.cyvaria.waterfallphotoframe.Activity.EraseActivity;

/**
 * The threshold bar: sets how far (per colour channel) a pixel may differ from the tapped one
 * and still be cleared by the auto eraser.
 */
public class ThresholdSeekListener implements SeekBar.OnSeekBarChangeListener {

    public EraseActivity activity;

    public ThresholdSeekListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is passed unchanged; a higher value lets pixels further from the tapped colour
        // be cleared too.
        this.activity.eraseView.setThreshold(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
