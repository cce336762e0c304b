package unnamed;

import android.view.MotionEvent;
import android.view.View;

/**
 * Moves the view it is set on with a one-finger drag and scales it with a two-finger pinch.
 */
public class CropTouchListener implements View.OnTouchListener {
    public static final int NONE = 0;
    public static final int DRAG = 1;
    public static final int ZOOM = 2;
    /**
     * NONE ignores moves, DRAG translates the view and ZOOM scales it.
     */
    public int mode = NONE;
    public float lastX;
    public float lastY;
    public float startDistance;
    public float startScale;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Screen coordinates, so moving the view does not shift the next reading.
                lastX = event.getRawX();
                lastY = event.getRawY();
                mode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startDistance = distance(view, event);
                startScale = view.getScaleX();
                // Fingers closer than 10 px start no zoom, which keeps the division below away
                // from a near-zero distance.
                mode = startDistance > 10f ? ZOOM : NONE;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
                    view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                } else if (mode == ZOOM) {
                    // E.g. fingers 200 px apart at scale 1 that spread to 300 px give scale 1.5,
                    // and X and Y stay equal.
                    float scale = startScale * distance(view, event) / startDistance;
                    view.setScaleX(scale);
                    view.setScaleY(scale);
                }
                break;
            default:
                // A lifted finger ends the gesture; the next one starts with a new touch.
                mode = NONE;
                break;
        }
        // Consuming every event keeps the later moves and lifts coming to this listener.
        return true;
    }

    /** Distance between the first two fingers on screen: the view's own coordinates shrink as it grows. */
    public float distance(View view, MotionEvent event) {
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        // E.g. fingers 100 px apart in view coordinates at scale 2 are 200 px apart on screen.
        return (float) Math.sqrt(dx * dx + dy * dy) * view.getScaleX();
    }
}
