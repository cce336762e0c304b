package unnamed;

import android.widget.SeekBar;

import com.cyvaria.waterfallphotoframe.Activity.EraseActivity;

/**
 * The auto-erase offset bar: sets the tap point's vertical offset from the finger to
 * progress - 300 while the bar moves.
 */
public class AutoOffsetProgressListener implements SeekBar.OnSeekBarChangeListener {

    public EraseActivity activity;

    public AutoOffsetProgressListener(EraseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        this.activity.eraseView.setOffset(progress - 300);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
