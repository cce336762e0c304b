/*
 * Hosts an erasing screen whose bottom tool bar switches an EraseView between modes, shows the
 * matching slider panel, and steps through the view's undo history. onCreate looks up the views,
 * wires every tool button to onClick and each slider to its own listener, and posts a
 * LayoutReadyRunnable to run after layout. onClick uses eraseView and overlayView, which onCreate
 * does not assign, so both must be set before any tool bar button is pressed. Save passes the
 * finished bitmap to ImageActivity through its static sourceBitmap field and closes the screen.
 */
package com.cyvaria.waterfallphotoframe.Activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.cyvaria.waterfallphotoframe.R;

import unnamed.BaseActivity;
import unnamed.AutoOffsetSeekListener;
import unnamed.AutoOffsetProgressListener;
import unnamed.ManualOffsetSeekListener;
import unnamed.LayoutReadyRunnable;
import unnamed.RadiusSeekListener;
import unnamed.ThresholdSeekListener;
import unnamed.CropTouchListener;
import unnamed.EraseView;

public class EraseActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Each icon and label pair is recoloured by onClick to mark which tool is active.
     */
    public TextView autoLabel;
    public ImageView autoImage;
    public LinearLayout autoLayout;
    /**
     * Panel that slides up when auto, manual or restore is chosen.
     */
    public FrameLayout bottomLayer;
    /**
     * Offset slider that is set from the erase view's offset when auto is chosen.
     */
    public SeekBar autoOffsetSeekBar;

    public TextView manualLabel;
    public ImageView manualImage;
    public LinearLayout manualLayout;
    public SeekBar offsetSeekBar;
    /**
     * Panels holding the offset and threshold sliders. hideSeekBars runs first, so at most one is
     * shown afterwards.
     */
    public LinearLayout offsetSeekLayout;

    public ImageView backImage;

    public ImageView redoImage;

    public TextView restoreLabel;
    public ImageView restoreImage;

    public ImageView saveImage;

    public SeekBar radiusSeekBar;

    /**
     * Root layout. It gets a touch listener only in zoom mode, and the other tools remove it.
     */
    public RelativeLayout mainLayout;

    public LinearLayout restoreLayout;

    public SeekBar thresholdSeekBar;

    public LinearLayout thresholdSeekLayout;

    public ImageView undoImage;

    public TextView zoomLabel;
    public ImageView zoomImage;
    public LinearLayout zoomLayout;

    /**
     * Editing view holding the image, its list of changes and the current undo position.
     */
    public EraseView eraseView;
    /**
     * Second EraseView, shown only in restore mode.
     */
    public EraseView overlayView;

    /**
     * Sets up the views and listeners only. The erase views themselves are not created here.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_erase);
        // Full-screen flags hide the status bar for this screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.backImage = findViewById(R.id.iv_Back);
        this.backImage.setOnClickListener(this);
        this.saveImage = findViewById(R.id.iv_save);
        this.saveImage.setOnClickListener(this);
        this.zoomLayout = findViewById(R.id.iv_Zoom);
        this.zoomLayout.setOnClickListener(this);
        this.restoreLayout = findViewById(R.id.iv_Restore);
        this.restoreLayout.setOnClickListener(this);
        this.autoLayout = findViewById(R.id.iv_Auto);
        this.autoLayout.setOnClickListener(this);
        this.manualLayout = findViewById(R.id.iv_Manual);
        this.manualLayout.setOnClickListener(this);
        this.redoImage = findViewById(R.id.iv_Redo);
        this.redoImage.setOnClickListener(this);
        this.undoImage = findViewById(R.id.iv_Undo);
        this.undoImage.setOnClickListener(this);
        this.offsetSeekLayout = findViewById(R.id.lay_offset_seek);
        this.radiusSeekBar = findViewById(R.id.radius_seekbar);
        this.offsetSeekBar = findViewById(R.id.offset_seekbar);
        this.thresholdSeekLayout = findViewById(R.id.lay_threshold_seek);
        this.thresholdSeekBar = findViewById(R.id.threshold_seekbar);
        this.autoOffsetSeekBar = findViewById(R.id.offset_seekbar1);
        this.autoOffsetSeekBar.setOnSeekBarChangeListener(new AutoOffsetSeekListener(this));
        this.autoOffsetSeekBar.setOnSeekBarChangeListener(new AutoOffsetProgressListener(this));
        this.offsetSeekBar.setOnSeekBarChangeListener(new ManualOffsetSeekListener(this));
        this.mainLayout = findViewById(R.id.main_rel);
        // Posting queues LayoutReadyRunnable on the view's message queue, so it runs after
        // onCreate returns.
        this.mainLayout.post(new LayoutReadyRunnable(this));
        this.radiusSeekBar.setOnSeekBarChangeListener(new RadiusSeekListener(this));
        this.thresholdSeekBar.setOnSeekBarChangeListener(new ThresholdSeekListener(this));
        this.restoreImage = findViewById(R.id.image_restore);
        this.restoreLabel = findViewById(R.id.ttrestore);
        this.zoomImage = findViewById(R.id.image_zoom);
        this.zoomLabel = findViewById(R.id.ttzoom);
        this.autoImage = findViewById(R.id.image_auto);
        this.autoLabel = findViewById(R.id.ttauto);
        this.manualImage = findViewById(R.id.image_manual);
        this.manualLabel = findViewById(R.id.tt_manual);
        this.bottomLayer = findViewById(R.id.bootmlayer);
    }

    /**
     * onClick calls this first for every button except undo and redo, so a panel from the previous
     * tool never stays open.
     */
    public final void hideSeekBars() {
        this.offsetSeekLayout.setVisibility(View.GONE);
        this.thresholdSeekLayout.setVisibility(View.GONE);
    }

    /**
     * Each tool case recolours the bar, shows its panel, sets touch routing and the view's mode,
     * then redraws. Undo and redo instead move through the change history.
     */
    @Override
    public void onClick(View view) {
        // Starts 200 px below the resting place and slides back to it. Auto, manual and restore
        // run it on the bottom panel for 500 ms, and fillAfter keeps the end position.
        TranslateAnimation translateAnimation = new TranslateAnimation(0.0f, 0.0f, 200.0f, 0.0f);
        final ProgressDialog progressDialog;
        switch (view.getId()) {
            case R.id.iv_Auto:
                hideSeekBars();
                this.autoImage.setBackgroundResource(R.drawable.auto_erase_1);
                // start_color marks the active tool and light_gray_text_color marks the rest.
                this.autoLabel.setTextColor(getResources().getColor(R.color.start_color));
                this.manualImage.setBackgroundResource(R.drawable.eraser);
                this.manualLabel.setTextColor(getResources().getColor(R.color.light_gray_text_color));
                this.zoomImage.setBackgroundResource(R.drawable.zoom);
                this.zoomLabel.setTextColor(getResources().getColor(R.color.light_gray_text_color));
                this.restoreImage.setBackgroundResource(R.drawable.ic_restore);
                this.restoreLabel.setTextColor(getResources().getColor(R.color.light_gray_text_color));
                this.overlayView.setVisibility(View.GONE);
                // Slider progress is the offset shifted by 300. An offset of 0 shows as 300, and
                // an offset of -300 as 0.
                this.autoOffsetSeekBar.setProgress(this.eraseView.getOffset() + 300);
                this.thresholdSeekLayout.setVisibility(View.VISIBLE);
                translateAnimation.setDuration(500);
                translateAnimation.setFillAfter(true);
                this.bottomLayer.startAnimation(translateAnimation);
                // Touches go to eraseView and the layout's listener is removed, undoing the zoom
                // tool's routing.
                this.eraseView.setTouchEnabled(true);
                this.mainLayout.setOnTouchListener(null);
                // Each tool passes its own mode number: auto 2, manual 1, restore 4, zoom 0.
                // invalidate then redraws the view in that mode.
                this.eraseView.setMODE(2);
                this.eraseView.invalidate();
                return;
            case R.id.iv_Back:
                hideSeekBars();
                this.overlayView.setVisibility(View.GONE);
                // Leaves without writing anything to ImageActivity.
                finish();
                return;
            case R.id.iv_Manual:
                hideSeekBars();
                this.autoImage.setBackgroundResource(R.drawable.auto_erase);
                this.autoLabel.setTextColor(getResources().getColor(R.color.light_gray_text_color));
                this.manualImage.setBackgroundResource(R.drawable.eraser_1);
                this.manualLabel.setTextColor(getResources().getColor(R.color.start_color));
                this.zoomImage.setBackgroundResource(R.drawable.zoom);
                this.zoomLabel.setTextColor(getResources().getColor(R.color.light_gray_text_color));
                this.restoreImage.setBackgroundResource(R.drawable.ic_restore);
                this.restoreLabel.setTextColor(getResources().getColor(R.color.light_gray_text_color));
                this.overlayView.setVisibility(View.GONE);
                this.offsetSeekBar.setProgress(this.eraseView.getOffset() + 300);
                this.offsetSeekLayout.setVisibility(View.VISIBLE);
                translateAnimation.setDuration(500);
                translateAnimation.setFillAfter(true);
                this.bottomLayer.startAnimation(translateAnimation);
                this.eraseView.setTouchEnabled(true);
                this.mainLayout.setOnTouchListener(null);
                this.eraseView.setMODE(1);
                this.eraseView.invalidate();
                return;
            case R.id.iv_Redo:
                // A non-cancelable dialog blocks other taps while the redo runs.
                progressDialog = ProgressDialog.show(this, "", getString(R.string.redoing) + "...", true);
                progressDialog.setCancelable(false);
                // The worker thread only posts the redo to the UI thread and then waits 500 ms
                // before dismissing, so the dialog stays up about half a second. The history
                // itself changes on the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            EraseActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    EraseView eraseView = EraseActivity.this.eraseView;
                                    Log.i("testings", (eraseView.currentIndex + 1 >= eraseView.changes.size()) + " Curindx "
                                            + eraseView.currentIndex + " " + eraseView.changes.size());
                                    // Redo needs a later entry in changes than currentIndex, which
                                    // undo can lower to -1.
                                    if (eraseView.currentIndex + 1 < eraseView.changes.size()) {
                                        // Resets to baseBitmap and redraws at the moved index.
                                        // With 3 changes and currentIndex 1, redo moves to 2, and
                                        // since 2 + 1 >= 3 redo is then disabled.
                                        eraseView.setImageBitmap(eraseView.baseBitmap);
                                        eraseView.currentIndex++;
                                        eraseView.redrawChanges();
                                        if (eraseView.currentIndex + 1 >= eraseView.changes.size()) {
                                            EraseView.UndoRedoListener listener = eraseView.undoRedoListener;
                                            if (listener != null) {
                                                listener.setRedoEnabled(false);
                                            }
                                        }
                                        // After any redo there is a change to undo.
                                        EraseView.UndoRedoListener listener = eraseView.undoRedoListener;
                                        if (listener != null) {
                                            listener.setUndoEnabled(true);
                                        }
                                    }
                                }
                            });
                            Thread.sleep(500);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        progressDialog.dismiss();
                    }
                }).start();
                return;
            case R.id.iv_Restore:
                hideSeekBars();
                this.autoImage.setBackgroundResource(R.drawable.auto_erase);
                this.autoLabel.setTextColor(getResources().getColor(R.color.light_gray_text_color));
                this.manualImage.setBackgroundResource(R.drawable.eraser);
                this.manualLabel.setTextColor(getResources().getColor(R.color.light_gray_text_color));
                this.zoomImage.setBackgroundResource(R.drawable.zoom);
                this.zoomLabel.setTextColor(getResources().getColor(R.color.light_gray_text_color));
                this.restoreImage.setBackgroundResource(R.drawable.ic_restore_1);
                this.restoreLabel.setTextColor(getResources().getColor(R.color.start_color));
                // overlayView is visible only in restore mode. Auto, manual, zoom, back and save
                // hide it.
                this.overlayView.setVisibility(View.VISIBLE);
                // Restore reuses the manual offset slider and its panel.
                this.offsetSeekBar.setProgress(this.eraseView.getOffset() + 300);
                this.offsetSeekLayout.setVisibility(View.VISIBLE);
                translateAnimation.setDuration(500);
                translateAnimation.setFillAfter(true);
                this.bottomLayer.startAnimation(translateAnimation);
                this.eraseView.setTouchEnabled(true);
                this.mainLayout.setOnTouchListener(null);
                this.eraseView.setMODE(4);
                this.eraseView.invalidate();
                return;
            case R.id.iv_Undo:
                // Same pattern as redo: a modal dialog, work posted to the UI thread, and a 500 ms
                // wait before dismissing.
                progressDialog = ProgressDialog.show(this, "", getString(R.string.undoing) + "...", true);
                progressDialog.setCancelable(false);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            EraseActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    EraseView eraseView = EraseActivity.this.eraseView;
                                    // The image is reset to baseBitmap before the index check, so
                                    // with nothing left to undo the view still shows the base
                                    // image.
                                    eraseView.setImageBitmap(eraseView.baseBitmap);
                                    Log.i("testings", "Performing UNDO Curindx " + eraseView.currentIndex + "  " + eraseView.changes.size());
                                    int index = eraseView.currentIndex;
                                    // With currentIndex 0, undo drops to -1, calls redrawChanges,
                                    // disables undo and enables redo.
                                    if (index >= 0) {
                                        eraseView.currentIndex = index - 1;
                                        eraseView.redrawChanges();
                                        Log.i("testings", " Curindx " + eraseView.currentIndex + "  " + eraseView.changes.size());
                                        if (eraseView.currentIndex < 0) {
                                            EraseView.UndoRedoListener listener = eraseView.undoRedoListener;
                                            if (listener != null) {
                                                listener.setUndoEnabled(false);
                                            }
                                        }
                                        EraseView.UndoRedoListener listener = eraseView.undoRedoListener;
                                        if (listener != null) {
                                            listener.setRedoEnabled(true);
                                        }
                                    }
                                }
                            });
                            Thread.sleep(500);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        progressDialog.dismiss();
                    }
                }).start();
                return;
            case R.id.iv_Zoom:
                hideSeekBars();
                this.autoImage.setBackgroundResource(R.drawable.auto_erase);
                this.autoLabel.setTextColor(getResources().getColor(R.color.light_gray_text_color));
                this.manualImage.setBackgroundResource(R.drawable.eraser);
                this.manualLabel.setTextColor(getResources().getColor(R.color.light_gray_text_color));
                this.zoomImage.setBackgroundResource(R.drawable.zoom_1);
                this.zoomLabel.setTextColor(getResources().getColor(R.color.start_color));
                this.restoreImage.setBackgroundResource(R.drawable.ic_restore);
                this.restoreLabel.setTextColor(getResources().getColor(R.color.light_gray_text_color));
                this.overlayView.setVisibility(View.GONE);
                // Zoom stops eraseView from taking touches and hands them to the layout through a
                // CropTouchListener.
                this.eraseView.setTouchEnabled(false);
                this.mainLayout.setOnTouchListener(new CropTouchListener());
                this.eraseView.setMODE(0);
                this.eraseView.invalidate();
                return;
            case R.id.iv_save:
                hideSeekBars();
                // The final bitmap is stored in the static field before finish is called.
                ImageActivity.sourceBitmap = this.eraseView.getFinalBitmap();
                this.overlayView.setVisibility(View.GONE);
                finish();
                return;
            default:
                return;
        }
    }
}
