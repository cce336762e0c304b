/*
 * Keeps two bitmaps. baseBitmap is the untouched source, and editBitmap is a mutable copy that
 * touches change and the view shows. Each stroke or tap becomes a Change in bitmap coordinates.
 * addChange cuts off any undone tail, appends the change and applies it, while redrawChanges
 * rebuilds editBitmap by replaying changes 0 to currentIndex. onTouchEvent shifts the touch by
 * offset, maps it into the bitmap through the inverse image matrix, then starts, extends or
 * records a change according to mode.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Shows a copy of baseBitmap and edits it by touch: mode 1 clears pixels along the finger's path,
 * 2 clears the evenly coloured region around a tap, 4 paints baseBitmap's pixels back, 0 draws
 * nothing. Each stroke or tap is kept in changes so that undo and redo can replay them.
 */
public class EraseView extends ImageView {

    /** Told when undo or redo becomes possible or impossible. */
    public interface UndoRedoListener {
        void setUndoEnabled(boolean enabled);

        void setRedoEnabled(boolean enabled);
    }

    /** One stroke (modes 1 and 4) or tap (mode 2), in bitmap coordinates. */
    public static class Change {
        int mode;
        Path path = new Path();
        /**
         * Brush radius in bitmap pixels, converted from view pixels when the stroke starts.
         */
        float radius;
        float x;
        float y;
        /**
         * Tolerance is stored with the tap, so a replay clears the same region even if the view's
         * threshold has changed since.
         */
        int threshold;
    }

    public Bitmap baseBitmap;
    public ArrayList<Change> changes = new ArrayList<>();
    /**
     * Index of the last applied change; -1 means none. Entries after it are undone changes kept
     * for redo.
     */
    public int currentIndex = -1;
    public UndoRedoListener undoRedoListener;

    public Bitmap editBitmap;
    public int mode = 1;
    /**
     * View pixels added to the touch's y, so the brush acts at a point shifted from the finger.
     */
    public int offset;
    public int radius = 20;
    public int threshold = 30;
    public boolean touchEnabled = true;
    public boolean touching;
    public float brushX;
    public float brushY;
    public final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public EraseView(Context context, Bitmap bitmap) {
        super(context);
        this.baseBitmap = bitmap;
        setScaleType(ScaleType.FIT_CENTER);
        this.circlePaint.setStyle(Paint.Style.STROKE);
        this.circlePaint.setStrokeWidth(3.0f);
        this.circlePaint.setColor(Color.RED);
        // With currentIndex at -1, this only makes the editable copy and shows it.
        redrawChanges();
    }

    public void setMODE(int mode) {
        this.mode = mode;
    }

    public int getOffset() {
        return this.offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
        invalidate();
    }

    public void setRadius(int radius) {
        this.radius = radius;
        invalidate();
    }

    public void setThreshold(int threshold) {
        this.threshold = threshold;
    }

    public void setTouchEnabled(boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }

    public Bitmap getFinalBitmap() {
        return this.editBitmap;
    }

    /** Replays changes 0 to currentIndex onto a fresh copy of baseBitmap and shows it. */
    public void redrawChanges() {
        // The copy is ARGB_8888 and mutable, so Canvas drawing, setPixels and transparent pixels
        // all work on it.
        this.editBitmap = this.baseBitmap.copy(Bitmap.Config.ARGB_8888, true);
        for (int i = 0; i <= this.currentIndex; i++) {
            apply(this.changes.get(i));
        }
        setImageBitmap(this.editBitmap);
    }

    public void apply(Change change) {
        if (change.mode == 2) {
            floodClear((int) change.x, (int) change.y, change.threshold);
            return;
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // A stroke width of twice the radius, with round caps and joins, makes the path a trail of
        // brush-sized circles.
        paint.setStrokeWidth(change.radius * 2.0f);
        if (change.mode == 4) {
            // editBitmap is a copy of baseBitmap and has the same size, so this CLAMP shader puts
            // each original pixel back at its own place. SRC replaces the pixel's alpha too, so
            // erased areas return.
            paint.setShader(new BitmapShader(this.baseBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
        } else {
            // CLEAR makes the covered pixels fully transparent.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        }
        new Canvas(this.editBitmap).drawPath(change.path, paint);
    }

    /** Clears the pixels connected to (x, y) whose channels each differ from its by at most threshold. */
    public void floodClear(int x, int y, int threshold) {
        int w = this.editBitmap.getWidth();
        int h = this.editBitmap.getHeight();
        if (x < 0 || y < 0 || x >= w || y >= h) {
            return;
        }
        int[] pixels = new int[w * h];
        this.editBitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // Each pixel is compared with this seed colour, not with its neighbour. Example: with a
        // threshold of 30 and a seed red of 200, reds from 170 to 230 qualify if the other
        // channels also match.
        int seed = pixels[y * w + x];
        boolean[] seen = new boolean[w * h];
        // seen lets each pixel be pushed at most once, so w*h slots are enough.
        int[] stack = new int[w * h];
        int top = 0;
        stack[top++] = y * w + x;
        seen[y * w + x] = true;
        while (top > 0) {
            int p = stack[--top];
            int c = pixels[p];
            if (Math.abs(Color.alpha(c) - Color.alpha(seed)) > threshold
                    || Math.abs(Color.red(c) - Color.red(seed)) > threshold
                    || Math.abs(Color.green(c) - Color.green(seed)) > threshold
                    || Math.abs(Color.blue(c) - Color.blue(seed)) > threshold) {
                // A pixel out of tolerance stays as it is and pushes no neighbours, so it bounds
                // the region.
                continue;
            }
            pixels[p] = 0;
            int px = p % w;
            // Left, right, up and down neighbours, with -1 at an edge; the px checks stop a step
            // from wrapping onto the next row.
            int[] next = {px > 0 ? p - 1 : -1, px < w - 1 ? p + 1 : -1, p >= w ? p - w : -1, p + w < w * h ? p + w : -1};
            for (int n : next) {
                if (n >= 0 && !seen[n]) {
                    seen[n] = true;
                    stack[top++] = n;
                }
            }
        }
        this.editBitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!this.touchEnabled || this.mode == 0) {
            // Returning false lets the gesture go to whatever lies under this view.
            return false;
        }
        this.brushX = event.getX();
        this.brushY = event.getY() + this.offset;
        Matrix inverse = new Matrix();
        // The image matrix maps bitmap pixels to view pixels under FIT_CENTER; its inverse takes
        // the touch into bitmap pixels.
        getImageMatrix().invert(inverse);
        float[] point = {this.brushX, this.brushY};
        inverse.mapPoints(point);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                this.touching = true;
                if (this.mode != 2) {
                    Change change = new Change();
                    change.mode = this.mode;
                    // Example: a bitmap shown at a quarter of its size turns a 20-pixel brush into
                    // an 80-pixel bitmap radius.
                    change.radius = inverse.mapRadius(this.radius);
                    change.path.moveTo(point[0], point[1]);
                    // This zero-length segment makes a touch without movement still leave a round
                    // dot.
                    change.path.lineTo(point[0], point[1]);
                    addChange(change);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (this.mode != 2) {
                    // The growing path is drawn again in full on each move.
                    this.changes.get(this.currentIndex).path.lineTo(point[0], point[1]);
                    apply(this.changes.get(this.currentIndex));
                }
                break;
            case MotionEvent.ACTION_UP:
                this.touching = false;
                // The fill is recorded only when the finger lifts, at the last touch point.
                if (this.mode == 2) {
                    Change change = new Change();
                    change.mode = 2;
                    change.x = point[0];
                    change.y = point[1];
                    change.threshold = this.threshold;
                    addChange(change);
                }
                break;
            default:
                break;
        }
        invalidate();
        return true;
    }

    /** Drops the undone changes, applies the new one and makes it the current one. */
    public void addChange(Change change) {
        // Example: with five changes and currentIndex 2 after two undos, entries 3 and 4 are
        // removed and the new change takes index 3.
        while (this.changes.size() > this.currentIndex + 1) {
            this.changes.remove(this.changes.size() - 1);
        }
        this.changes.add(change);
        this.currentIndex = this.changes.size() - 1;
        apply(change);
        if (this.undoRedoListener != null) {
            // The new change can be undone, and with the tail gone nothing is left to redo.
            this.undoRedoListener.setUndoEnabled(true);
            this.undoRedoListener.setRedoEnabled(false);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (this.touching && this.mode != 0) {
            // The outline is drawn in view coordinates at the shifted point, showing where the
            // brush acts rather than where the finger is.
            canvas.drawCircle(this.brushX, this.brushY, this.radius, this.circlePaint);
        }
    }
}
