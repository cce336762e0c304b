/*
 * Robolectric tests of the crop screen. Each test opens CropActivity with a photo URI, and the
 * photo comes from the content resolver or, in one test, over local HTTP through Picasso. The
 * tests trace outlines with touch events sent to cropImageView, press OK, and then check the cut
 * that lands in the static BitmapStore.originalBitmap and the ImageActivity intent that is
 * started. setUp clears that static field, because it is shared across tests.
 * clickOkAndAwaitEditor polls the main looper, because the cut finishes asynchronously behind a
 * dialog.
 */
package com.cyvaria.waterfallphotoframe.Activity;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;

import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;

import unnamed.BitmapStore;

@RunWith(RobolectricTestRunner.class)
public class CropActivityTest {
    private CropActivity activity;

    /** A 100x100 red photo, centred on the 320x470 display at (110,185)-(210,285). */
    static byte[] png() {
        Bitmap photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so every pixel decodes back as exactly Color.RED; the quality value
        // does not matter for PNG.
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        return png.toByteArray();
    }

    private static CropActivity open(String uri) {
        // The photo's URI travels as a string in the "uri_img" extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropActivity.class).putExtra("uri_img", uri);
        // setup() runs the activity through create, start and resume, so the photo is loaded and
        // laid out before any touch.
        return Robolectric.buildActivity(CropActivity.class, intent).setup().get();
    }

    @Before
    public void setUp() {
        // A cut left over from an earlier test must not pass this test's checks.
        BitmapStore.originalBitmap = null;
        Uri uri = Uri.parse("content://media/external/images/media/7");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png()));
        activity = open(uri.toString());
    }

    /** Throws a checked exception from a Supplier, as the platform's resolver does. */
    @SuppressWarnings("unchecked")
    static <E extends Exception> InputStream refuse(Exception e) throws E {
        // The unchecked cast lets a checked exception leave a lambda that declares none; callers
        // pick E = RuntimeException so the compiler accepts it.
        throw (E) e;
    }

    private void touch(int action, float x, float y) {
        long t = SystemClock.uptimeMillis();
        // Coordinates are in cropImageView's own space, the display coordinates described for
        // png().
        activity.cropImageView.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0));
    }

    /** Traces the triangle (120,195)-(200,195)-(200,275), lifting the finger after 120 ms. */
    private void trace() throws InterruptedException {
        touch(MotionEvent.ACTION_DOWN, 120, 195);
        touch(MotionEvent.ACTION_MOVE, 160, 195);
        touch(MotionEvent.ACTION_MOVE, 200, 195);
        touch(MotionEvent.ACTION_MOVE, 200, 235);
        touch(MotionEvent.ACTION_MOVE, 200, 275);
        // Holding past the tap timeout keeps the lift from being taken as a quick tap.
        Thread.sleep(120);
        // The lift point lies inside the triangle, so the outline's bounds stay 80 x 80.
        touch(MotionEvent.ACTION_UP, 160, 235);
    }

    private Intent clickOkAndAwaitEditor() throws InterruptedException {
        activity.okButton.performClick();
        // OK shows the activity's dialog while the cut is being made.
        assertSame(activity.dialog, ShadowDialog.getLatestDialog());
        assertTrue(activity.dialog.isShowing());
        Intent next = null;
        // Up to 500 rounds of 10 ms; if nothing starts, next stays null and the test fails on it.
        for (int i = 0; i < 500 && next == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertFalse(activity.dialog.isShowing());
        assertEquals(ImageActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void okCutsOutTheTracedOutlineAndOpensTheEditor() throws Exception {
        trace();
        clickOkAndAwaitEditor();
        Bitmap cut = BitmapStore.originalBitmap;
        // The triangle spans x 120..200 and y 195..275, so the cut is 80 x 80; cut pixel (70,10)
        // is display point (190,205), inside the triangle.
        assertEquals(80, cut.getWidth());
        assertEquals(80, cut.getHeight());
        assertEquals(Color.RED, cut.getPixel(70, 10));
        // (160,196) lies under the outline's dashed top edge: the cut holds the clean photo there.
        assertEquals(Color.RED, cut.getPixel(40, 1));
        // Cut pixel (10,70) is display point (130,265), below the edge y = x + 75 from (120,195)
        // to (200,275), so it lies outside the outline and is transparent.
        assertEquals(0, Color.alpha(cut.getPixel(10, 70)));
        // Back from the editor, the same outline cuts the same way again.
        trace();
        clickOkAndAwaitEditor();
        assertEquals(80, BitmapStore.originalBitmap.getWidth());
        assertEquals(Color.RED, BitmapStore.originalBitmap.getPixel(40, 1));
    }

    @Test
    public void strokeWithNoAreaCountsAsNoOutlineAndOneOffTheTopIsCutAtTheEdge() throws Exception {
        // A stroke that drifts only 0.4 px sideways encloses no area.
        touch(MotionEvent.ACTION_DOWN, 150, 200);
        touch(MotionEvent.ACTION_MOVE, 150.4f, 240);
        Thread.sleep(120);
        touch(MotionEvent.ACTION_UP, 150, 260);
        clickOkAndAwaitEditor();
        // The very same bitmap object goes on, not a copy or a cut.
        assertSame(activity.originalBitmap, BitmapStore.originalBitmap);

        activity = open("content://media/external/images/media/7");
        touch(MotionEvent.ACTION_DOWN, 150, 200);
        // The outline leaves the view through its top edge at y = -20.
        touch(MotionEvent.ACTION_MOVE, 150, -20);
        touch(MotionEvent.ACTION_MOVE, 200, -20);
        Thread.sleep(120);
        touch(MotionEvent.ACTION_UP, 175, 100);
        clickOkAndAwaitEditor();
        // Width is 150..200 = 50 and height is 0..200 = 200: the part above the view is clipped
        // off, so the cut is not 220 tall.
        assertEquals(50, BitmapStore.originalBitmap.getWidth());
        assertEquals(200, BitmapStore.originalBitmap.getHeight());
    }

    @Test
    public void dataThatIsNoImageClosesTheScreen() {
        Uri uri = Uri.parse("content://media/external/images/media/8");
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(uri, new ByteArrayInputStream("not an image".getBytes()));
        // Bytes that do not decode close the screen with a "failed" toast.
        assertTrue(open(uri.toString()).isFinishing());
        assertEquals("failed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void photoThatOnlyTheLoaderCanReadIsShownWhenItArrives() throws Exception {
        // Port 0 on loopback lets the system pick any free port.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        byte[] photo = png();
        server.createContext("/p.png", exchange -> {
            exchange.sendResponseHeaders(200, photo.length);
            exchange.getResponseBody().write(photo);
            exchange.close();
        });
        server.start();
        try {
            // The provider gives Picasso its context, as the app manifest does on a device.
            Robolectric.setupContentProvider(PicassoProvider.class);
            String url = "http://localhost:" + server.getAddress().getPort() + "/p.png";
            // As on a device, the content resolver has no provider for http and refuses to open it.
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(Uri.parse(url),
                    () -> CropActivityTest.<RuntimeException>refuse(new FileNotFoundException("No content provider")));
            activity = open(url);
            // Polls until the loader delivers the photo, at most about 5 s.
            for (int i = 0; i < 500 && activity.originalBitmap == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            server.stop(0);
        }
        // (160,235) is the middle of the 320 x 470 display, where the centred photo is red.
        assertEquals(Color.RED, activity.localBitmap.getPixel(160, 235));
        trace();
        clickOkAndAwaitEditor();
        assertEquals(80, BitmapStore.originalBitmap.getWidth());
    }

    @Test
    public void secondOutlineStandsAloneWhateverItsLastPoint() throws Exception {
        trace();
        // The triangle (120,260)-(120,200)-(200,200), whose last move point has equal x and y.
        touch(MotionEvent.ACTION_DOWN, 120, 260);
        touch(MotionEvent.ACTION_MOVE, 120, 200);
        touch(MotionEvent.ACTION_MOVE, 200, 200);
        Thread.sleep(120);
        touch(MotionEvent.ACTION_UP, 160, 230);
        clickOkAndAwaitEditor();
        Bitmap cut = BitmapStore.originalBitmap;
        // Bounds x 120..200 and y 200..260 give 80 x 60; mixing in the first triangle would have
        // made it 80 x 80.
        assertEquals(80, cut.getWidth());
        assertEquals(60, cut.getHeight());
        // (60,5) is display point (180,205), above the edge from (200,200) to (120,260), so
        // inside; (70,50) is display point (190,250), below that edge, so cut away.
        assertEquals(255, Color.alpha(cut.getPixel(60, 5)));
        assertEquals(0, Color.alpha(cut.getPixel(70, 50)));
    }

    @Test
    public void quickTapOrStillPressLeavesNoOutlineSoOkHandsOnTheWholePhoto() throws Exception {
        // A press held past the tap timeout and lifted without a move, on the fresh screen.
        touch(MotionEvent.ACTION_DOWN, 150, 250);
        Thread.sleep(120);
        touch(MotionEvent.ACTION_UP, 150, 250);
        // A press with no move leaves no path at all.
        assertNull(activity.cropPath);
        trace();
        // Display point (130,265) lies outside the traced triangle and no longer shows the plain
        // red photo.
        assertNotEquals(Color.RED, activity.localBitmap.getPixel(130, 265));
        touch(MotionEvent.ACTION_DOWN, 150, 250);
        touch(MotionEvent.ACTION_UP, 150, 250);
        // A quick tap drops the traced points and puts back the plain display bitmap.
        assertTrue(activity.points.isEmpty());
        assertEquals(Color.RED, activity.localBitmap.getPixel(130, 265));
        assertSame(activity.localBitmap, ((BitmapDrawable) activity.cropImageView.getDrawable()).getBitmap());
        clickOkAndAwaitEditor();
        // With no outline, OK hands on the whole loaded photo.
        assertSame(activity.originalBitmap, BitmapStore.originalBitmap);
    }
}
