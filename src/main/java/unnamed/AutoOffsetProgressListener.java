package unnamed;

import com.cyvaria.waterfallphotoframe.Activity.EraseActivity;

/**
 * The auto-erase offset bar: sets the tap point's vertical offset from the finger to
 * progress - 300 while the bar moves, as the manual bar does for the brush.
 */
public class AutoOffsetProgressListener extends ManualOffsetSeekListener {

    /**
     * All behaviour comes from ManualOffsetSeekListener.
     */
    public AutoOffsetProgressListener(EraseActivity activity) {
        super(activity);
    }
}
