package unnamed;

import android.widget.SeekBar;

import com.cyvaria.waterfallphotoframe.Activity.EraseActivity;

/**
 * The auto-erase offset bar's first listener: sets the offset to progress - 300 when the finger
 * leaves the bar. EraseActivity replaces it with AutoOffsetProgressListener right away.
 */
public class AutoOffsetSeekListener implements SeekBar.OnSeekBarChangeListener {

    public EraseActivity activity;

    public AutoOffsetSeekListener(EraseActivity activity) {
        this.activity = activity;
    }

    /**
     * Nothing happens while the thumb moves; the offset changes only on release.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        // Progress 300 means no offset; progress 250 gives -50, which puts the working point 50 px
        // above the finger.
        this.activity.eraseView.setOffset(seekBar.getProgress() - 300);
    }
}
