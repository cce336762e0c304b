/*
 * Robolectric tests for ImageActivity's stickers and text: picking a sticker from the gallery, its
 * flip, rotate and delete handles, selecting one sticker at a time, and the text editor's font,
 * size, colour wheel and gradient before the text becomes a sticker too. Touches are raw
 * MotionEvents sent in the target view's own coordinates. After most steps the looper is advanced
 * by 500 ms of clock time, so delayed posts run as well as queued ones.
 */
package com.cyvaria.waterfallphotoframe.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.SweepGradient;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Random;

import unnamed.BitmapStore;
import unnamed.ColorWheelView;
import unnamed.StickerView;

@RunWith(RobolectricTestRunner.class)
public class StickerTextTest {
    ImageActivity a;

    @Before
    public void setUp() {
        // A blank 300×200 photo gives the activity something to show; the tests only look at
        // stickers and text.
        BitmapStore.originalBitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        a = Robolectric.buildActivity(ImageActivity.class).setup().get();
        idle();
    }

    static void idle() {
        // Unlike a plain idle, this moves the clock forward, so tasks delayed by up to 500 ms run
        // too.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static void touch(View v, int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Down time and event time are the same and meta state is 0; x and y are in v's own
        // coordinates.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    static void tap(View v, float x, float y) {
        touch(v, MotionEvent.ACTION_DOWN, x, y);
        touch(v, MotionEvent.ACTION_UP, x, y);
        idle();
    }

    /**
     * A sticker counts as selected when all three handles and its border are VISIBLE, and as
     * deselected when all four are INVISIBLE.
     */
    static boolean handles(StickerView s, int v) {
        return s.deleteHandle.getVisibility() == v && s.rotateHandle.getVisibility() == v
                && s.flipHandle.getVisibility() == v && s.borderView.getVisibility() == v;
    }

    /**
     * Centres are taken in screen coordinates, so the handle and the sticker, which have different
     * parents, are measured in one frame.
     */
    static float[] centre(View v) {
        int[] p = new int[2];
        v.getLocationOnScreen(p);
        return new float[]{p[0] + v.getWidth() / 2f, p[1] + v.getHeight() / 2f};
    }

    @Test
    public void stickerIsPlacedFlippedTurnedSelectedAndDeleted() {
        a.stickerButton.performClick();
        idle();
        View item = a.stickerGallery.getChildAt(0);
        tap(a.stickerGallery, item.getLeft() + 5, item.getTop() + 5);
        // The container holds two other children first, so the first sticker is child 2 and the
        // next is child 3.
        StickerView s = (StickerView) a.stickerContainer.getChildAt(2);
        assertTrue(handles(s, View.VISIBLE));

        s.flipHandle.performClick();
        // Flipping mirrors the inner image view, not the sticker itself.
        assertEquals(-1f, s.imageView.getScaleX(), 0f);

        // Drag the rotate handle a quarter turn about the centre, to twice the distance.
        float[] h = centre(s.rotateHandle), c = centre(s);
        touch(s.rotateHandle, MotionEvent.ACTION_DOWN, h[0], h[1]);
        // The handle's offset (dx, dy) from the centre is turned a quarter and doubled to (-2dy,
        // 2dx). For example, an offset of (40, 30) moves to (-60, 80), at 90° and 100 px instead
        // of 50, so the sticker reads rotation 90 and scale 2.
        touch(s.rotateHandle, MotionEvent.ACTION_MOVE, c[0] - 2 * (h[1] - c[1]), c[1] + 2 * (h[0] - c[0]));
        assertEquals(90f, s.getRotation(), 0.5f);
        assertEquals(2f, s.getScaleX(), 0.01f);

        // Clicking the empty container deselects every sticker.
        a.stickerContainer.performClick();
        assertTrue(handles(s, View.INVISIBLE));
        tap(a.stickerGallery, item.getLeft() + 5, item.getTop() + 5);
        StickerView second = (StickerView) a.stickerContainer.getChildAt(3);
        // A newly added sticker is the only selected one.
        assertTrue(handles(second, View.VISIBLE));
        tap(s, s.getWidth() / 2f, s.getHeight() / 2f);
        assertTrue(handles(s, View.VISIBLE) && handles(second, View.INVISIBLE));
        touch(second, MotionEvent.ACTION_DOWN, 50, 50);
        touch(second, MotionEvent.ACTION_MOVE, 90, 80);
        touch(second, MotionEvent.ACTION_UP, 90, 80);
        // A 40 px drag moves the sticker by exactly 40 px.
        assertEquals(40f, second.getTranslationX(), 0f);
        assertTrue(handles(second, View.INVISIBLE)); // a drag is no tap

        // Deleting the first sticker shifts the second down to child 2.
        s.deleteHandle.performClick();
        assertEquals(3, a.stickerContainer.getChildCount());
        assertSame(second, a.stickerContainer.getChildAt(2));
    }

    @Test
    public void textIsEditedStyledColouredAndAddedAsSticker() {
        a.addTextButton.performClick();
        idle();
        a.colorPickButton.performClick();
        // The picker refuses to open while there is no text.
        assertEquals("Text Is Not Found, Please Insert Text First.", ShadowToast.getTextOfLatestToast());
        a.doneButton.performClick();
        // Done with an empty field sets an error and keeps the edit layer open.
        assertEquals("Please Enter Text", a.textInput.getError().toString());
        assertEquals(View.VISIBLE, a.textEditLayer.getVisibility());
        a.textInput.setText("Hello");
        a.doneButton.performClick();
        idle();
        assertEquals("Hello", a.displayText.getText().toString());
        assertEquals(View.VISIBLE, a.dialogCloseButton.getVisibility());

        a.fontSpinner.setSelection(7); // font/f20.otf, a monospace face
        idle();
        // In a monospace face, narrow and wide letters measure the same.
        assertEquals(a.displayText.getPaint().measureText("iii"), a.displayText.getPaint().measureText("MMM"), 0.01f);
        // Progress is the size in sp: 50 is converted to pixels with the display metrics.
        a.sizeBar.setProgress(50);
        assertEquals(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 50, a.getResources().getDisplayMetrics()),
                a.displayText.getTextSize(), 0.01f);

        // Ok keeps the colour touched on the wheel's red edge; the next picker starts from it,
        // and its cancel puts it back after another preview.
        ColorWheelView w = openPicker();
        // Touching 9 px inside the right edge, at mid height, hits red, and the preview recolours
        // the text at once.
        tap(w, w.getWidth() - 9, w.getHeight() / 2f);
        assertEquals(Color.RED, a.displayText.getCurrentTextColor());
        clickButton(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Color.RED, a.selectedColor);
        w = openPicker();
        assertEquals(Color.RED, w.getSelectedColor());
        // Bottom middle picks another colour, so the cancel below has something to undo.
        tap(w, w.getWidth() / 2f, w.getHeight() - 9);
        assertNotEquals(Color.RED, a.displayText.getCurrentTextColor());
        clickButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(Color.RED, a.displayText.getCurrentTextColor());

        // nextInt always returns 2, so the gradient choice is fixed, and choice 2 gives a
        // SweepGradient.
        a.random = new Random() {
            @Override
            public int nextInt(int bound) {
                return 2;
            }
        };
        a.applyGradientButton.performClick();
        assertTrue(a.displayText.getPaint().getShader() instanceof SweepGradient);

        // Closing renders the text frame into a bitmap as wide as the frame and adds it as a
        // selected sticker at child 2.
        a.dialogCloseButton.performClick();
        idle();
        assertFalse(a.dialog.isShowing());
        StickerView s = (StickerView) a.stickerContainer.getChildAt(2);
        Bitmap b = ((BitmapDrawable) s.imageView.getDrawable()).getBitmap();
        assertEquals(a.textFrame.getWidth(), b.getWidth());
        assertTrue(handles(s, View.VISIBLE));
    }

    @Test
    public void editGoesBackToTheFieldThatDoneCleared() {
        a.addTextButton.performClick();
        idle();
        a.textInput.setText("Hi");
        a.doneButton.performClick();
        // Done clears the field, but Edit brings back the text layer with "Hi" still on display
        // and hides the close button and setDataLayout.
        assertEquals("", a.textInput.getText().toString());
        a.editTextButton.performClick();
        assertEquals(View.VISIBLE, a.textEditLayer.getVisibility());
        assertEquals(View.GONE, a.dialogCloseButton.getVisibility());
        assertEquals(View.GONE, a.setDataLayout.getVisibility());
        assertEquals("Hi", a.displayText.getText().toString());
    }

    ColorWheelView openPicker() {
        a.colorPickButton.performClick();
        idle();
        // The wheel is not held in a field, so it is found by searching the dialog's view tree.
        return find(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    static void clickButton(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(which).performClick();
        idle();
    }

    /**
     * Depth-first search that returns the first ColorWheelView found, or null if there is none.
     */
    static ColorWheelView find(View v) {
        if (v instanceof ColorWheelView) return (ColorWheelView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ColorWheelView w = find(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        }
        return null;
    }
}
