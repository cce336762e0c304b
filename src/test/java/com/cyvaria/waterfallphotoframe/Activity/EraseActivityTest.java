/*
 * Robolectric tests of the eraser screen, reached the same way the app reaches it. A 200 x 100
 * picture, red on the left and blue on the right, goes into BitmapStore, and the editor's eraser
 * button is pressed. The intent it starts is then used to open EraseActivity. Helpers build
 * MotionEvents with any number of pointers, map bitmap points to view coordinates through the
 * image matrix, wait out the dialog of the threaded undo and redo, and send true taps through the
 * window. The tests cover manual, auto and restore brushes, undo and redo, zoom gestures, and what
 * the editor shows after save or back.
 */
package com.cyvaria.waterfallphotoframe.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import com.cyvaria.waterfallphotoframe.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import unnamed.BitmapStore;
import unnamed.EraseView;

@RunWith(RobolectricTestRunner.class)
public class EraseActivityTest {
    Bitmap photo;
    ImageActivity image;
    /**
     * The intent the editor started, used both to open the eraser and later to deliver its result
     * to the editor.
     */
    Intent started;
    EraseActivity erase;
    EraseView view;

    /** Opens the editor on a red (left) and blue (right) picture, then its eraser tool. */
    @Before
    public void open() {
        photo = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        // Columns 100..199 are blue, so an auto erase started on red has a second colour to leave
        // alone.
        for (int x = 100; x < 200; x++) {
            for (int y = 0; y < 100; y++) {
                photo.setPixel(x, y, Color.BLUE);
            }
        }
        // The editor reads this static field when it is created.
        BitmapStore.originalBitmap = photo;
        image = Robolectric.buildActivity(ImageActivity.class).setup().get();
        image.findViewById(R.id.iv_eraser).performClick();
        started = shadowOf(image).getNextStartedActivity();
        erase = Robolectric.buildActivity(EraseActivity.class, started).setup().get();
        // Runs posted work so the eraser view is ready before the tests touch it.
        shadowOf(Looper.getMainLooper()).idle();
        view = erase.eraseView;
    }

    static MotionEvent ev(int action, float... xy) {
        // Each x,y pair is one pointer with ids from 0; (140,130,180,130) gives two pointers.
        int n = xy.length / 2;
        MotionEvent.PointerProperties[] pp = new MotionEvent.PointerProperties[n];
        MotionEvent.PointerCoords[] pc = new MotionEvent.PointerCoords[n];
        for (int i = 0; i < n; i++) {
            pp[i] = new MotionEvent.PointerProperties();
            pp[i].id = i;
            pc[i] = new MotionEvent.PointerCoords();
            pc[i].x = xy[2 * i];
            pc[i].y = xy[2 * i + 1];
        }
        // Arguments after the coordinates: metaState 0, buttonState 0, precision 1 on both axes,
        // then deviceId, edgeFlags, source and flags all 0.
        return MotionEvent.obtain(0, 0, action, n, pp, pc, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    /** A finger from bitmap point (x0, y) to (x1, y) on the eraser view. */
    void stroke(float x0, float x1, float y) {
        float[] p = {x0, y, x1, y};
        // The image matrix maps bitmap pixels to view coordinates, so stroke(10, 90, 20) runs
        // along bitmap row 20 however the picture is fitted.
        view.getImageMatrix().mapPoints(p);
        view.dispatchTouchEvent(ev(MotionEvent.ACTION_DOWN, p[0], p[1]));
        // A single move from start to end: the eraser must cover the whole segment for pixel
        // (50,20) to clear.
        view.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, p[2], p[3]));
        view.dispatchTouchEvent(ev(MotionEvent.ACTION_UP, p[2], p[3]));
    }

    int pixel(int x, int y) {
        return view.getFinalBitmap().getPixel(x, y);
    }

    /** Clicks undo or redo and waits until its thread has posted its work and closed its dialog. */
    void press(int id) throws InterruptedException {
        erase.findViewById(id).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        // Waits at most about 5 s for the dialog to close.
        for (int i = 0; i < 500 && d.isShowing(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A real tap: a finger down and up, sent to the window at the middle of the view. */
    void tap(int id) {
        View v = erase.findViewById(id);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Sending the tap to the activity runs it through the whole view tree, so a zoomed
        // main_rel lying over the button takes part; performClick would skip that.
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        erase.dispatchTouchEvent(ev(MotionEvent.ACTION_DOWN, x, y));
        erase.dispatchTouchEvent(ev(MotionEvent.ACTION_UP, x, y));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** In zoom mode, drags main_rel and pinches it to twice its size. */
    void dragAndPinch() {
        View rel = erase.mainLayout;
        rel.dispatchTouchEvent(ev(MotionEvent.ACTION_DOWN, 100, 100));
        rel.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, 140, 130));
        // A second pointer, index 1, goes down, its index packed into the action bits.
        rel.dispatchTouchEvent(ev(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 140, 130, 180, 130));
        // The pointers go from 40 px apart to 80 px apart, so the pinch doubles the size.
        rel.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, 120, 130, 200, 130));
        rel.dispatchTouchEvent(ev(MotionEvent.ACTION_UP, 120, 130));
    }

    @Test
    public void erasesUndoesRestoresAndSavesToEditor() throws Exception {
        // With no changes yet, a tap on Undo does nothing, and the next stroke shows on screen.
        tap(R.id.iv_Undo);
        // No dialog appears: an undo with no changes starts no work.
        assertNull(ShadowDialog.getLatestDialog());
        erase.findViewById(R.id.iv_Manual).performClick();
        erase.radiusSeekBar.setProgress(5);
        stroke(10, 90, 20);
        assertSame(view.getFinalBitmap(), ((BitmapDrawable) view.getDrawable()).getBitmap());
        // Row 20 is cleared along the stroke, while row 30, ten rows away, stays red under a
        // radius of 5.
        assertEquals(0, Color.alpha(pixel(50, 20)));
        assertEquals(Color.RED, pixel(50, 30));

        press(R.id.iv_Undo);
        assertEquals(Color.RED, pixel(50, 20));
        // Only one change exists, so after undoing it nothing is left to undo.
        assertFalse(erase.undoImage.isEnabled());
        assertTrue(erase.redoImage.isEnabled());
        press(R.id.iv_Redo);
        assertEquals(0, Color.alpha(pixel(50, 20)));
        assertFalse(erase.redoImage.isEnabled());
        assertTrue(erase.undoImage.isEnabled());

        // A new stroke after an undo drops the undone one; the larger radius clears a wider path.
        press(R.id.iv_Undo);
        erase.radiusSeekBar.setProgress(30);
        stroke(10, 90, 60);
        // The new stroke drops the undone change from the history, leaving one change.
        assertEquals(1, view.changes.size());
        assertFalse(erase.redoImage.isEnabled());
        assertEquals(Color.RED, pixel(50, 20));
        // Row 20 is red again because its stroke was undone; radius 30 reaches row 70 from a
        // stroke on row 60.
        assertEquals(0, Color.alpha(pixel(50, 70)));

        erase.findViewById(R.id.iv_Auto).performClick();
        // A zero-length stroke at (95,10) is a tap on red: the red pixels (5,5) and (95,35) clear,
        // and the blue at (150,50) stays.
        stroke(95, 95, 10);
        assertEquals(0, Color.alpha(pixel(5, 5)));
        assertEquals(0, Color.alpha(pixel(95, 35)));
        assertEquals(Color.BLUE, pixel(150, 50));

        erase.findViewById(R.id.iv_Restore).performClick();
        assertEquals(View.VISIBLE, erase.overlayView.getVisibility());
        stroke(10, 90, 10);
        // Restore brings back row 10 from the photo, while (50,50), cleared by the auto erase,
        // stays clear.
        assertEquals(Color.RED, pixel(50, 10));
        assertEquals(0, Color.alpha(pixel(50, 50)));

        // The top bar answers a real tap while main_rel is zoomed in over its place.
        erase.findViewById(R.id.iv_Zoom).performClick();
        dragAndPinch();
        tap(R.id.iv_save);
        assertTrue(erase.isFinishing());
        // The result code is RESULT_CANCELED, yet the editor's picture must still carry the
        // erasures checked below.
        shadowOf(image).receiveResult(started, Activity.RESULT_CANCELED, null);
        Bitmap shown = ((BitmapDrawable) image.cropView.getDrawable()).getBitmap();
        assertEquals(0, Color.alpha(shown.getPixel(50, 70)));
        assertEquals(Color.RED, shown.getPixel(50, 10));
    }

    @Test
    public void zoomMovesAndScalesWithoutErasingAndBackKeepsPhoto() {
        erase.findViewById(R.id.iv_Zoom).performClick();
        dragAndPinch();
        View rel = erase.mainLayout;
        // Drag and pinch both moved main_rel, so its translation is no longer zero and its scale
        // no longer 1.
        assertNotEquals(0f, rel.getTranslationX() + rel.getTranslationY(), 0.1f);
        assertNotEquals(1f, rel.getScaleX(), 0.01f);
        // Zoom gestures record no changes and erase nothing.
        assertTrue(view.changes.isEmpty());
        assertEquals(Color.RED, pixel(50, 50));

        erase.findViewById(R.id.iv_Back).performClick();
        assertTrue(erase.isFinishing());
        shadowOf(image).receiveResult(started, Activity.RESULT_CANCELED, null);
        // After back, the editor still shows the very photo object it opened with.
        assertSame(photo, ((BitmapDrawable) image.cropView.getDrawable()).getBitmap());
    }
}
