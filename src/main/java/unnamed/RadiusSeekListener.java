package unnamed;

import android.widget.SeekBar;

import com.cyvaria.waterfallphotoframe.Activity.EraseActivity;

/**
 * The size bar: sets the brush radius (in screen pixels) of the manual eraser and restore brush.
 */
public class RadiusSeekListener implements SeekBar.OnSeekBarChangeListener {

    public EraseActivity activity;

    public RadiusSeekListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Progress is passed unchanged: 30 on the bar is a radius of 30 pixels.
        this.activity.eraseView.setRadius(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
