/*
 * Robolectric tests that drive ImageActivity through its editing tools and check what each one
 * changes on screen: the background and overlay pickers, the colour effects, moving and pinching
 * the photo, the save prompt with its watermark and rewarded ad, the share screen and the back
 * dialog. setUp puts a solid red 100×100 photo in the static BitmapStore and clears finalBitmap
 * and savedPath before it builds the activity, so every test starts from the same shared state.
 * The helpers send clicks or touches and then idle the main looper, so that work posted by a
 * handler has run before the asserts read views.
 */
package com.cyvaria.waterfallphotoframe.Activity;

import static com.cyvaria.waterfallphotoframe.Activity.EraseActivityTest.ev;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import com.cyvaria.waterfallphotoframe.R;
import com.cyvaria.waterfallphotoframe.View.HorizontalListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;

import unnamed.AdTask;
import unnamed.BitmapStore;
import unnamed.ShareFileProvider;

@RunWith(RobolectricTestRunner.class)
public class ImageActivityTest {
    /**
     * A single distinctive colour, so any effect that alters the photo changes the pixel
     * photoPixel reads, and ef_original must give this value back exactly.
     */
    static final int RED = Color.rgb(200, 40, 40);
    ImageActivity a;
    File dir;

    @Before
    public void setUp() {
        Bitmap photo = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        photo.eraseColor(RED);
        // These fields are static and outlive a test, so they are reset before the activity is
        // built; the save tests rely on savedPath starting null.
        BitmapStore.originalBitmap = photo;
        BitmapStore.finalBitmap = null;
        BitmapStore.savedPath = null;
        a = Robolectric.buildActivity(ImageActivity.class).setup().get();
        // The folder saves are written to, under the app's external files dir. The save tests
        // count its files or block it with a plain file.
        dir = new File(a.getExternalFilesDir("/"), a.getString(R.string.foldername));
    }

    void idle() {
        // Tasks posted to the main looper do not run until the looper is idled; idle() runs what
        // is queued now, but nothing delayed into the future.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void click(int id) {
        a.findViewById(id).performClick();
        idle();
    }

    /**
     * The MOVE is sent only when x2 differs, so drag(v, x, y, x) is a plain DOWN and UP, a tap
     * with no scroll.
     */
    void drag(View v, float x, float y, float x2) {
        v.dispatchTouchEvent(ev(MotionEvent.ACTION_DOWN, x, y));
        if (x2 != x) v.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, x2, y));
        v.dispatchTouchEvent(ev(MotionEvent.ACTION_UP, x2, y));
        idle();
    }

    void tap(HorizontalListView list, int pos) {
        // Children are indexed as laid out, so pos is the child index, which matches the adapter
        // position only while the first child is item 0.
        View item = list.getChildAt(pos);
        // Left and right are in the list's own coordinates, so this is the child's horizontal
        // centre in the space dispatchTouchEvent expects.
        float x = (item.getLeft() + item.getRight()) / 2f;
        drag(list, x, item.getHeight() / 2f, x);
    }

    boolean shows(Drawable d, int res) {
        // Compares pixels with a freshly decoded resource; the cast requires the drawable to be a
        // BitmapDrawable.
        return ((BitmapDrawable) d).getBitmap().sameAs(BitmapFactory.decodeResource(a.getResources(), res));
    }

    int photoPixel() {
        // The photo is one flat colour, so the pixel at the centre of the rendered cropView stands
        // for the whole photo.
        return a.captureView(a.cropView).getPixel(a.cropView.getWidth() / 2, a.cropView.getHeight() / 2);
    }

    @Test
    public void backgroundToolShowsFramesAndPutsChosenOneBehind() {
        // Overlay is opened first, so the asserts show that switching to Background restores both
        // buttons' images and label colours.
        click(R.id.iv_OverLay);
        click(R.id.iv_Background);
        assertEquals(View.VISIBLE, a.filterFooter.getVisibility());
        assertEquals(View.GONE, a.overlayFooter.getVisibility());
        HorizontalListView list = a.findViewById(R.id.grid_Frame);
        // Thirteen frames; child 1 shows bg2, so child i shows bg(i+1).
        assertEquals(13, list.getChildCount());
        tap(list, 1);
        assertTrue(shows(a.backgroundPreview.getDrawable(), R.drawable.bg2));
        assertTrue(shows(a.backgroundButton.getBackground(), R.drawable.background_1));
        assertTrue(shows(a.overlayButton.getBackground(), R.drawable.overlay));
        assertEquals(a.getColor(R.color.start_color), a.backgroundLabel.getCurrentTextColor());
        assertEquals(a.getColor(R.color.light_gray_text_color), a.overlayLabel.getCurrentTextColor());
    }

    @Test
    public void overlayShowsChosenPictureWithOpacityAndFirstItemClears() {
        click(R.id.iv_OverLay);
        HorizontalListView list = a.findViewById(R.id.grid_Overlay);
        // Child 2 shows effect_2; child 0 is the clearing item tapped below.
        tap(list, 2);
        assertTrue(shows(a.overlayEffectView.getDrawable(), R.drawable.effect_2));
        ((SeekBar) a.findViewById(R.id.opacity)).setProgress(128);
        // Progress maps linearly onto alpha over 0..255: 128 gives 128/255 ≈ 0.502.
        assertEquals(128 / 255f, a.overlayEffectView.getAlpha(), 1e-6);
        tap(list, 0);
        Bitmap drawn = a.captureView(a.overlayEffectView);
        // After the first item clears the overlay, its centre is fully transparent.
        assertEquals(0, Color.alpha(drawn.getPixel(drawn.getWidth() / 2, drawn.getHeight() / 2)));
    }

    @Test
    public void effectButtonsColourThePhotoAndOriginalRestoresIt() {
        click(R.id.effect1);
        assertEquals(View.VISIBLE, a.effectList.getVisibility());
        // Sized 23 so each slot index equals the effect number 1..22; slot 0 is unused.
        int[] px = new int[23];
        for (int i = 1; i <= 22; i++) {
            // Ids are looked up by name; a name with no id gives 0, and findViewById then returns
            // null and the click throws.
            click(a.getResources().getIdentifier("ef" + i, "id", a.getPackageName()));
            px[i] = photoPixel();
            assertNotEquals("ef" + i, RED, px[i]);
        }
        // The helpers' matrices (ef2, ef17-19) differ from the plain scalings of ef14-16, ef20-22.
        for (int f : new int[]{2, 17, 18, 19})
            for (int g : new int[]{14, 15, 16, 20, 21, 22}) assertNotEquals(px[f], px[g]);
        click(R.id.ef1);
        int grey = photoPixel();
        // Equal red, green and blue channels mean ef1 turns the red photo grey.
        assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey));
        click(R.id.ef_original);
        assertEquals(RED, photoPixel());
    }

    @Test
    public void dragMovesAndPinchScalesThePhoto() {
        // Touches go to the canvas, as a finger's do, at points on the photo.
        ImageView v = a.cropView;
        View f = a.mainFrame;
        // cropView's left and top are in its parent's coordinates, and these points use them as
        // mainFrame coordinates, 20 px inside the photo.
        float x = v.getLeft() + 20, y = v.getTop() + 20;
        f.dispatchTouchEvent(ev(MotionEvent.ACTION_DOWN, x, y));
        f.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, x + 30, y + 40));
        f.dispatchTouchEvent(ev(MotionEvent.ACTION_UP, x + 30, y + 40));
        // At scale 1 a 30, 40 finger move gives exactly that translation.
        assertEquals(30, v.getTranslationX(), 0.01);
        assertEquals(40, v.getTranslationY(), 0.01);
        x += 30;
        y += 40;
        f.dispatchTouchEvent(ev(MotionEvent.ACTION_DOWN, x, y));
        // A second pointer at index 1 goes down 50 px to the right; the index is shifted into the
        // action's pointer bits.
        f.dispatchTouchEvent(ev(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x, y, x + 50, y));
        // The fingers move from 50 to 100 px apart, so the scale doubles from 1 to 2, and the
        // unchanged translation shows that a pinch does not move the photo.
        f.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, x, y, x + 100, y));
        assertEquals(2, v.getScaleX(), 0.01);
        assertEquals(2, v.getScaleY(), 0.01);
        assertEquals(30, v.getTranslationX(), 0.01);
    }

    /**
     * Opens the save prompt, answers it with the given button and requires that the prompt closes.
     */
    void saveAnswer(int button) {
        click(R.id.iv_save);
        Dialog prompt = ShadowDialog.getLatestDialog();
        prompt.findViewById(button).performClick();
        idle();
        assertFalse(prompt.isShowing());
    }

    /** Colour of the saved JPEG where the watermark sits. */
    int savedMarkPixel() throws Exception {
        // The watermark's centre is found by adding its parent's offset to its own centre; for
        // example a parent at (10, 20) and a mark spanning 0..40 by 0..30 give (30, 35).
        View mark = a.watermarkView;
        View box = (View) mark.getParent();
        byte[] jpeg = Files.readAllBytes(new File(BitmapStore.savedPath).toPath());
        Bitmap saved = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        // The JPEG has the frame's width, so frame coordinates map one-to-one onto it.
        assertEquals(a.mainFrame.getWidth(), saved.getWidth());
        return saved.getPixel(box.getLeft() + (mark.getLeft() + mark.getRight()) / 2, box.getTop() + (mark.getTop() + mark.getBottom()) / 2);
    }

    /**
     * A tolerance of under 24 per channel absorbs the colour shift that JPEG compression brings.
     */
    static boolean near(int c1, int c2) {
        return Math.abs(Color.red(c1) - Color.red(c2)) < 24 && Math.abs(Color.green(c1) - Color.green(c2)) < 24
                && Math.abs(Color.blue(c1) - Color.blue(c2)) < 24;
    }

    @Test
    public void saveNoWritesPictureWithWatermarkAndOpensShare() throws Exception {
        saveAnswer(R.id.iv_no);
        File[] files = dir.listFiles();
        // Exactly one file is written, and savedPath points at it.
        assertEquals(1, files.length);
        assertEquals(files[0].getCanonicalPath(), new File(BitmapStore.savedPath).getCanonicalPath());
        assertTrue(BitmapStore.savedPath.endsWith(".jpg"));
        // With No, the watermark is drawn in the accent colour into the saved picture.
        assertTrue(near(a.getColor(R.color.colorAccent), savedMarkPixel()));
        assertTrue(a.saveDialog.isShowing());
        // Two seconds of looper time runs the progress to 100% and closes the dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(100, a.progressBar.getProgress());
        assertEquals("100%", a.downloadingText.getText().toString());
        assertFalse(a.saveDialog.isShowing());
        assertEquals(a.mainFrame.getWidth(), BitmapStore.finalBitmap.getWidth());
        // The finished picture is handed on: ShareActivity starts and this activity finishes.
        assertEquals(ShareActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
        assertTrue(a.isFinishing());
    }

    @Test
    public void saveThatCannotWriteSaysSoAndStays() throws Exception {
        // A file where the save folder belongs, so the folder can't be made.
        dir.getParentFile().mkdirs();
        // createNewFile returns true only if nothing was there, and the file now blocks the
        // creation of the folder.
        assertTrue(dir.createNewFile());
        saveAnswer(R.id.iv_no);
        assertEquals("Image is not saved", ShadowToast.getTextOfLatestToast());
        assertNull(BitmapStore.savedPath);
        // The progress dialog is never created when the write fails.
        assertNull(a.saveDialog);
        assertNull(shadowOf(a).getNextStartedActivity());
        assertFalse(a.isFinishing());
    }

    @Test
    public void saveYesWithoutAdSaysSoAndWritesNothing() {
        saveAnswer(R.id.iv_yes);
        // No rewarded ad is loaded in the test, so Yes only shows a toast.
        assertEquals("No ad is ready yet, please try again later.", ShadowToast.getTextOfLatestToast());
        assertNull(BitmapStore.savedPath);
        // Passes whether the folder was never made or is empty.
        assertFalse(dir.exists() && dir.list().length > 0);
        assertEquals(View.VISIBLE, a.watermarkView.getVisibility());
    }

    @Test
    public void saveYesWithAdSavesWithoutWatermarkOnceRewarded() throws Exception {
        // A one-element array lets the anonymous class hand the listener out to the test.
        final AdTask.OnRewardListener[] reward = new AdTask.OnRewardListener[1];
        // The stub only records the listener, so the reward fires when the test chooses.
        a.rewardedAd = new AdTask() {
            @Override
            public void show(Activity activity, OnRewardListener listener) {
                reward[0] = listener;
            }
        };
        saveAnswer(R.id.iv_yes);
        // Nothing is saved until the reward arrives.
        assertNull(BitmapStore.savedPath);
        reward[0].onUserEarnedReward();
        assertEquals(View.GONE, a.watermarkView.getVisibility());
        assertTrue(new File(BitmapStore.savedPath).isFile());
        // With the mark hidden, the saved pixel under it is no longer the accent colour.
        assertFalse(near(a.getColor(R.color.colorAccent), savedMarkPixel()));
    }

    @Test
    public void failedAdLoadClearsTheKeptAd() {
        a.rewardedAd = new AdTask();
        // Under test no ad can load; once the looper runs, the failed load leaves the field null.
        a.loadRewardAd();
        idle();
        assertNull(a.rewardedAd);
    }

    @Test
    public void shareScreenShowsPictureSendsItsFileAndGoesHome() throws Exception {
        dir.mkdirs();
        File f = new File(dir, "p.jpg");
        // The share screen reads both finalBitmap and savedPath, so a real JPEG is written at the
        // path it will send.
        BitmapStore.finalBitmap = BitmapStore.originalBitmap;
        BitmapStore.finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, new FileOutputStream(f));
        BitmapStore.savedPath = f.getAbsolutePath();
        ShareActivity s = Robolectric.buildActivity(ShareActivity.class).setup().get();
        assertSame(BitmapStore.finalBitmap, ((BitmapDrawable) s.finalImage.getDrawable()).getBitmap());
        s.findViewById(R.id.btn_share).performClick();
        Intent chooser = shadowOf(s).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual SEND intent in EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        // The read grant lets the chosen app open the content uri.
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        // The provider is registered only now, before the resolver calls that need it.
        Robolectric.setupContentProvider(ShareFileProvider.class);
        // Left open: closing a provider's descriptor needs java.io opened to Robolectric on JDK 17.
        InputStream in = s.getContentResolver().openInputStream(uri);
        // The provider serves exactly the bytes of the file.
        assertArrayEquals(Files.readAllBytes(f.toPath()), in.readAllBytes());
        Cursor c = s.getContentResolver().query(uri, null, null, null, null);
        assertTrue(c.moveToFirst());
        // Column 0 holds the file name and column 1 its length in bytes.
        assertEquals("p.jpg", c.getString(0));
        assertEquals(f.length(), c.getLong(1));
        c.close();
        s.findViewById(R.id.btn_home).performClick();
        assertEquals(StartActivity.class.getName(), shadowOf(s).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backAsksNoStaysYesLeaves() {
        // Back does not finish at once; it opens a dialog whose No keeps the activity and whose
        // Yes finishes it.
        a.onBackPressed();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.dialogButton_no).performClick();
        assertFalse(d.isShowing());
        assertFalse(a.isFinishing());
        a.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialogButtonyes).performClick();
        assertTrue(a.isFinishing());
    }

    @Test
    public void frameListScrollsSidewaysWithinItsEndsAndTapsHitTheItemUnderTheFinger() {
        click(R.id.iv_Background);
        HorizontalListView list = a.findViewById(R.id.grid_Frame);
        // Dragging from 300 to 100 scrolls the row 200 px, so the first child's left is -200.
        drag(list, 300, 10, 100);
        assertEquals(-200, list.getChildAt(0).getLeft());
        tap(list, 6);
        // Child 6 still shows bg7, so a tap on the scrolled row hits the item under the finger.
        assertTrue(shows(a.backgroundPreview.getDrawable(), R.drawable.bg7));
        // A drag far past either end is clamped: the last child's right edge meets the list's
        // width, and in the other direction the first child's left returns to 0.
        drag(list, 300, 10, -2000);
        assertEquals(list.getWidth(), list.getChildAt(12).getRight());
        drag(list, 0, 10, 3000);
        assertEquals(0, list.getChildAt(0).getLeft());
    }

    @Test
    public void dragAfterZoomFollowsTheFingerAndNextPinchStartsFromCurrentScale() {
        ImageView v = a.cropView;
        v.setScaleX(2);
        v.setScaleY(2);
        // Even at scale 2, a 30 px move of the events gives translation 30; the move is not
        // multiplied by the scale.
        drag(v, 10, 10, 40);
        assertEquals(30, v.getTranslationX(), 0.01);
        // With the view at scale 2, its own coordinates between two fingers 100 px apart read 50.
        v.dispatchTouchEvent(ev(MotionEvent.ACTION_DOWN, 0, 0));
        v.dispatchTouchEvent(ev(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 0, 0, 50, 0));
        // The spacing grows from 50 to 75, ×1.5, applied to the current scale of 2, giving 3.
        v.dispatchTouchEvent(ev(MotionEvent.ACTION_MOVE, 0, 0, 75, 0));
        assertEquals(3, v.getScaleX(), 0.01);
    }
}
