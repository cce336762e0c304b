/*
 * Builds one sticker as a RelativeLayout of a fixed size, holding the image, a frame aligned to it
 * and three handles made by handle(). The sticker's own translation, rotation and scale are the
 * state that two touch paths share: onTouchEvent changes only the translation, and
 * RotateTouchListener changes only the rotation and scale. Both read raw screen coordinates and
 * store values at the press, so each move applies the total change since the press rather than
 * adding small steps. Mirroring is kept apart, on the image's scaleX.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A sticker on the canvas: the bitmap framed by borderView, with three handles at its corners.
 * deleteHandle removes the sticker, flipHandle mirrors the bitmap, and dragging rotateHandle turns
 * and scales the sticker about its centre. Dragging the sticker itself moves it; a tap without a
 * drag is a click. hideStickerBorders hides the frame and the handles, never the bitmap.
 */
public class StickerView extends RelativeLayout {
    public ImageView imageView;
    public View borderView;
    public TextView deleteHandle;
    public TextView rotateHandle;
    public TextView flipHandle;
    /**
     * Screen position of the press; with startTranslationX/Y it anchors the drag, and moved stays
     * true for the rest of the gesture once it is set.
     */
    public float downX;
    public float downY;
    public float startTranslationX;
    public float startTranslationY;
    public boolean moved;

    public StickerView(Context context, Bitmap bitmap) {
        super(context);
        float density = context.getResources().getDisplayMetrics().density;
        // A 12 dp margin around the bitmap gives the corner handles room to sit outside it; at
        // density 2 that is 24 px.
        int margin = (int) (12 * density);
        imageView = new ImageView(context);
        // An id is needed so the frame's ALIGN rules below can refer to the image.
        imageView.setId(View.generateViewId());
        imageView.setImageBitmap(bitmap);
        // The image is shown at the bitmap's own pixel size, with no scaling.
        LayoutParams imageParams = new LayoutParams(bitmap.getWidth(), bitmap.getHeight());
        imageParams.setMargins(margin, margin, margin, margin);
        addView(imageView, imageParams);

        borderView = new View(context);
        GradientDrawable frame = new GradientDrawable();
        frame.setStroke((int) (2 * density), Color.WHITE);
        borderView.setBackground(frame);
        // The 0 x 0 size is overridden by the four ALIGN rules, which stretch the frame to the
        // image's edges.
        LayoutParams borderParams = new LayoutParams(0, 0);
        borderParams.addRule(ALIGN_LEFT, imageView.getId());
        borderParams.addRule(ALIGN_TOP, imageView.getId());
        borderParams.addRule(ALIGN_RIGHT, imageView.getId());
        borderParams.addRule(ALIGN_BOTTOM, imageView.getId());
        addView(borderView, borderParams);

        deleteHandle = handle("Delete", ALIGN_PARENT_LEFT, ALIGN_PARENT_TOP);
        deleteHandle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((ViewGroup) getParent()).removeView(StickerView.this);
            }
        });
        flipHandle = handle("Flip", ALIGN_PARENT_RIGHT, ALIGN_PARENT_TOP);
        flipHandle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Negating scaleX mirrors only the image, so a second tap turns it back (-(-1) =
                // 1), and the sticker's own scale, used for resizing, stays untouched.
                imageView.setScaleX(-imageView.getScaleX());
            }
        });
        rotateHandle = handle("Rotate", ALIGN_PARENT_RIGHT, ALIGN_PARENT_BOTTOM);
        // A touch listener, not a click listener, because rotating needs the whole drag.
        rotateHandle.setOnTouchListener(new RotateTouchListener());

        // A fixed size: wrap_content would stretch to the whole parent for the right and bottom handles.
        LayoutParams params = new LayoutParams(bitmap.getWidth() + 2 * margin, bitmap.getHeight() + 2 * margin);
        // The new sticker starts centred, and every later drag is a translation from that spot.
        // Example: a 100 x 50 bitmap at density 2 gives a 148 x 98 sticker.
        params.addRule(CENTER_IN_PARENT);
        setLayoutParams(params);
    }

    /**
     * Makes a small labelled handle, pins it to the two parent edges given, and returns it so the
     * caller can attach a listener. Handles are added after the image and the frame, so they are
     * drawn on top.
     */
    public TextView handle(String word, int horizontalRule, int verticalRule) {
        TextView handle = new TextView(getContext());
        handle.setText(word);
        handle.setTextSize(10);
        handle.setTextColor(Color.WHITE);
        handle.setBackgroundColor(0xCC000000);
        int padding = (int) (3 * getResources().getDisplayMetrics().density);
        handle.setPadding(padding, padding, padding, padding);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(horizontalRule);
        params.addRule(verticalRule);
        addView(handle, params);
        return handle;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The masked action keeps pointer index bits from hiding the action.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view moves under the finger;
                // coordinates local to the view would shift with every change of translation.
                downX = event.getRawX();
                downY = event.getRawY();
                startTranslationX = getTranslationX();
                startTranslationY = getTranslationY();
                moved = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downX;
                float dy = event.getRawY() - downY;
                // Movement within the touch slop still counts as a tap: with a 16 px slop, a 10 px
                // wobble does not move the sticker.
                if (Math.hypot(dx, dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    moved = true;
                }
                if (moved) {
                    // Offsets are added to the translation saved at the press, so rounding never
                    // builds up over many moves.
                    setTranslationX(startTranslationX + dx);
                    setTranslationY(startTranslationY + dy);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (!moved) {
                    // Only a press that never passed the slop fires the click listener set with
                    // setOnClickListener.
                    performClick();
                }
                break;
        }
        // Consuming every event, ACTION_DOWN included, is what lets the view receive the moves and
        // the lift that follow.
        return true;
    }

    /**
     * Turns the sticker by the angle the finger sweeps about the sticker's centre, and scales it
     * by how much the finger's distance from the centre grows or shrinks.
     */
    public class RotateTouchListener implements OnTouchListener {
        /**
         * Centre on screen plus the finger's angle, distance, rotation and scale, all taken at the
         * press; every move is measured against them.
         */
        public float centreX;
        public float centreY;
        public double startAngle;
        public double startDistance;
        public float startRotation;
        public float startScale;

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                int[] parentOnScreen = new int[2];
                ((View) getParent()).getLocationOnScreen(parentOnScreen);
                // Rotation and scale keep the pivot, the middle of the view, in place.
                centreX = parentOnScreen[0] + getLeft() + getTranslationX() + getWidth() / 2f;
                centreY = parentOnScreen[1] + getTop() + getTranslationY() + getHeight() / 2f;
                // atan2 with y pointing down grows clockwise, which matches the sign of View
                // rotation: a finger right of the centre is 0°, one straight below it is 90°.
                startAngle = Math.toDegrees(Math.atan2(event.getRawY() - centreY, event.getRawX() - centreX));
                startDistance = Math.hypot(event.getRawX() - centreX, event.getRawY() - centreY);
                startRotation = getRotation();
                startScale = getScaleX();
            } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
                double dx = event.getRawX() - centreX;
                double dy = event.getRawY() - centreY;
                // Example: the press at 0° from a sticker rotated 30°, a move to 90°, gives a
                // rotation of 120°.
                setRotation(startRotation + (float) (Math.toDegrees(Math.atan2(dy, dx)) - startAngle));
                // The ratio of the distances scales the start scale: from 100 px out to 150 px
                // out, a scale of 1 becomes 1.5.
                float scale = startScale * (float) (Math.hypot(dx, dy) / startDistance);
                setScaleX(scale);
                // The same factor goes on both axes, so the sticker keeps its shape; a flip lives
                // on the image's scaleX and is not reset here.
                setScaleY(scale);
            }
            return true;
        }
    }
}
