package unnamed;

/**
 * One point of the finger's trace on the crop screen, in view coordinates.
 */
public class TouchPoint {
    public float x;
    public float y;

    /**
     * A plain holder; nothing here maps the point to bitmap pixels.
     */
    public TouchPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
