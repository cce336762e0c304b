/*
 * Runs the photo editing screen. It shows the picture from BitmapStore.originalBitmap, tints it
 * with color-matrix filters, sets a background and an overlay image, adds image stickers and text
 * stickers, and renders the composed frame to a JPEG. onCreate wires the tool and filter buttons
 * to one onClick, which switches tools by giving all six tool buttons their plain look and then
 * highlighting the chosen one. Text is composed in the inner TextDialog, whose views are kept in
 * fields of the activity; closing it turns the text frame into a StickerView inside
 * stickerContainer. Saving runs saveImage at once, or first shows an ad dialog while the watermark
 * is visible; saveImage writes the file, runs a short progress dialog, then opens ShareActivity
 * and finishes.
 */
package com.cyvaria.waterfallphotoframe.Activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.RemoteException;
import android.text.InputFilter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertController;

import com.cyvaria.waterfallphotoframe.R;
import com.cyvaria.waterfallphotoframe.View.HorizontalListView;
import com.cyvaria.waterfallphotoframe.adsimp;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Random;

import unnamed.BaseActivity;
import unnamed.BaseDialogHelper;
import unnamed.ColorPickerBuilder;
import unnamed.StickerView;
import unnamed.AdLoadHelper;
import unnamed.FrameAdapter;
import unnamed.FontAdapter;
import unnamed.AdTask;
import unnamed.StickerAdapter;
import unnamed.GradientHelper;
import unnamed.RewardedAdLoader;
import unnamed.ColorRenderer;
import unnamed.ListItem;
import unnamed.RewardLoadListener;
import unnamed.CropTouchListener;
import unnamed.AlphaBar;
import unnamed.LightnessBar;
import unnamed.AdRequestBuilder;
import unnamed.AdUnitHelper;
import unnamed.AdRequestData;
import unnamed.ViewUtils;
import unnamed.RewardLoadCallback;
import unnamed.BitmapStore;
import unnamed.AdLogger;
import unnamed.NullChecks;
import unnamed.ColorWheelView;
import unnamed.ColorPickerUtils;
import unnamed.RemoteAdService;
import unnamed.FilterUtils;
import unnamed.ColorPositiveClickListener;
import unnamed.SaveAdYesClickListener;
import unnamed.StickerViewClickListener;
import unnamed.StickerItemClickListener;
import unnamed.BackYesClickListener;
import unnamed.BackNoClickListener;
import unnamed.SaveAdNoClickListener;
import unnamed.ColorCancelClickListener;
import unnamed.ColorOkClickListener;
import unnamed.ColorChangedListener;

public class ImageActivity extends BaseActivity implements View.OnClickListener {
/**
 * Static, so every instance shares it and it outlives this screen. onCreate copies it from
 * BitmapStore.originalBitmap, and it is the picture cropView shows, also after the eraser returns.
 * It must be non-null by the end of onCreate, where getWidth is called on it.
 */
public static Bitmap sourceBitmap;
/**
 * Rebuilt by createCroppedBitmap in onCreate and when the eraser returns, and passed to flipBitmap
 * each time.
 */
public Bitmap currentBitmap;
/**
 * Both are replaced on each press of the gradient button in TextDialog; the shader is set on the
 * paint of displayText.
 */
public GradientHelper gradientHelper;
public Shader gradientShader;
public Dialog saveDialog;
/**
 * Untyped lists of ListItem, rebuilt each time the background or overlay panel opens. Item clicks
 * index them by adapter position, so the list order is the on-screen order.
 */
public ArrayList frameItems;
public ArrayList overlayItems;
public ArrayList<Typeface> fonts;
public ArrayList<Integer> stickerIds;
/**
 * Holds the adapter of whichever of the background and overlay panels was opened last.
 */
public FrameAdapter itemAdapter;
public FontAdapter fontAdapter;
public StickerAdapter stickerAdapter;
/**
 * Bitmap of the text frame taken when the text dialog is closed; it becomes the content of a new
 * StickerView.
 */
public Bitmap snapshot;
/**
 * Size of sourceBitmap read once in onCreate; createCroppedBitmap scales from these values and
 * nothing refreshes them afterwards.
 */
public int imageWidth;
/**
 * Points at either the background list or the overlay list, whichever panel was opened last.
 */
public HorizontalListView listView;
public LinearLayout effectList;
public LinearLayout stickerFooter;
public LinearLayout overlayFooter;
public LinearLayout filterFooter;
public ImageView backgroundPreview;
public ImageView overlayEffectView;
public ImageView filter1Button;
public ImageView filter2Button;
public ImageView filter3Button;
public ImageView filter4Button;
public ImageView filter5Button;
public ImageView filter6Button;
public ImageView filter7Button;
public ImageView filter8Button;
public ImageView filter9Button;
public ImageView filter10Button;
public ImageView filter11Button;
public ImageView filter12Button;
public ImageView filter13Button;
public ImageView filter14Button;
public ImageView filter15Button;
public ImageView filter16Button;
public ImageView filter17Button;
public ImageView filter18Button;
public ImageView filter19Button;
public ImageView filter20Button;
public ImageView filter21Button;
public ImageView filter22Button;
public ImageView eraserButton;
public ImageView saveButton;
public ImageView addTextButton;
public ImageView overlayButton;
public ImageView stickerButton;
/**
 * Shows sourceBitmap, takes touches through CropTouchListener instead of a click listener, and is
 * the view every filter case in onClick tints.
 */
public ImageView cropView;
/**
 * The text dialog shown last; the text tool makes a new one on every press.
 */
public TextDialog dialog;
public ImageView effectToggleButton;
public int imageHeight;
/**
 * Read from a string resource in onCreate; saveImage puts the JPEG in a folder of this name under
 * the storage root.
 */
public String folderName;
public HorizontalListView stickerGallery;
/**
 * Percentage shown by the save dialog. It starts at 0, each timer tick adds 25, and nothing resets
 * it; the screen finishes when the timer ends.
 */
public int savedProgress = 0;
public ImageView originalFilterButton;
public ImageView backgroundButton;
public TextView backgroundLabel;
public TextView eraserLabel;
public TextView overlayLabel;
public TextView effectLabel;
public TextView stickerLabel;
public TextView textLabel;
public ProgressBar progressBar;
public TextView downloadingText;
public TextView savingText;
public AdTask rewardedAd;
/**
 * Read as the starting color of the color picker each time it opens.
 */
public int selectedColor;
/**
 * Parent of the StickerView children; hideStickerBorders walks its children, and a tap on it hides
 * the sticker handles.
 */
public RelativeLayout stickerContainer;
/**
 * Its visibility picks the save path in onClick: visible leads to the ad dialog first, hidden
 * saves at once.
 */
public ImageView watermarkView;
/**
 * The composed area that saveImage captures into the JPEG; a tap on it hides sticker handles.
 */
public FrameLayout mainFrame;


/**
 * Requests one rewarded ad using the application context. The three NullChecks calls come before
 * the loader is built. If the loader has no remote service, no request is sent at all; a
 * RemoteException from the call is logged and dropped, so the screen opens in either case.
 */
public void loadRewardAd()
{
    AdRequestBuilder builder = new AdRequestBuilder();
    builder.testDevices.add("YOUR_TEST_DEVICE_ID");
    final AdRequestData request = new AdRequestData(builder);
    Context applicationContext = getApplicationContext();
    String adUnitId = AdUnitHelper.getAdUnitId(getApplicationContext(), "RewardAds", adsimp.RewardAds());
    RewardLoadCallback callback = new RewardLoadCallback(this);
    NullChecks.checkNotNull(applicationContext, "Context cannot be null.");
    NullChecks.checkNotNull(adUnitId, "AdUnitId cannot be null.");
    NullChecks.checkNotNull(callback, "LoadCallback cannot be null.");
    RewardedAdLoader loader = new RewardedAdLoader(applicationContext, adUnitId);
    try {
        RemoteAdService service = loader.service;
        if (service != null) {
            // The request data is converted with the loader's context, and RewardLoadListener
            // carries both the callback and the loader into the result.
            service.loadAd(AdLoadHelper.instance.toParcel(loader.context, request), new RewardLoadListener(callback, loader));
        }
    } catch (RemoteException exception) {
        AdLogger.logError("#007 Could not call remote method.", exception);
    }
}


  /**
   * selectedColor, white, seeds the color picker. textSize 30 matches the starting progress of the
   * size bar.
   */
  public ImageActivity() {
        selectedColor = Color.WHITE;
        random = new Random();
        textSize = 30;
    }

    /**
     * Used only to choose among the three gradient kinds in TextDialog.
     */
    public Random random;
   /**
    * Runs on the calling thread: the capture, the JPEG write and the scan request all happen
    * before the progress dialog appears, so the two-second count only paces the move to
    * ShareActivity. On any exception it shows a toast and returns before building the dialog, so
    * the editor stays open for another try.
    */
   public final void saveImage() {
       // The capture is published as BitmapStore.finalBitmap before the write, so that field is
       // set even when writing fails.
       Bitmap bitmap1 = BitmapStore.finalBitmap = captureView(this.mainFrame);
       Log.v("TAG", "saveImageInCache is called");
       File root;
       // From API 30 the app-specific external files directory is used; below that, the root of
       // shared external storage.
       if (Build.VERSION.SDK_INT >= 30)
           root = getExternalFilesDir("/");
       else
           root = Environment.getExternalStorageDirectory();
       File folder = new File(root.toString() + "/" + this.folderName);
       // The result of mkdirs is not checked. If the folder cannot be created, the
       // FileOutputStream below throws, and the catch says so and ends the save there.
       folder.mkdirs();

       // The name is the local time to the second in yyyyMMdd_HHmmss form. Two saves in the same
       // second get the same name, and the second FileOutputStream replaces the first file.
       SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
       String format = simpleDateFormat.format((new Date()));
       File file = new File(folder, format + ".jpg");
       try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
           // Quality 100 is the maximum for JPEG. The alpha channel of the ARGB capture is dropped
           // by the format. A failed write makes compress return false.
           if (!bitmap1.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream))
               throw new IOException("JPEG not written");
           fileOutputStream.flush();
           fileOutputStream.close();
           // The path is published to BitmapStore only once the file is written.
           BitmapStore.savedPath = file.getAbsolutePath();
           // Asks the media scanner to index the new file as image/jpg so other apps can list it;
           // the scan runs in the background and no completion callback is given.
           MediaScannerConnection.scanFile(this, new String[]{file.getPath()}, new String[]{"image/jpg"}, null);
       } catch (Exception exception) {
           exception.printStackTrace();
           Toast.makeText(this, "Image is not saved", Toast.LENGTH_SHORT).show();
           return;
       }
       // Built only after a successful write. It ignores outside touches and the back key, so it
       // stays up until onFinish dismisses it.
       saveDialog = new Dialog(this);
       saveDialog.setContentView(R.layout.dialog_save);
       // The transparent window background leaves only the layout's own drawing visible.
       saveDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
       saveDialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
       saveDialog.setCanceledOnTouchOutside(false);
       saveDialog.setCancelable(false);
       // These views come from the dialog's layout, so they exist only after setContentView above.
       progressBar = saveDialog.findViewById(R.id.pbar);
       downloadingText = saveDialog.findViewById(R.id.downloading);
       savingText = saveDialog.findViewById(R.id.textview2);
       savingText.setText("Saving Image...");
       // Tints the progress drawable with the start color; SRC_IN keeps the drawable's shape and
       // replaces its color.
       progressBar.getProgressDrawable().setColorFilter(getResources().getColor(R.color.start_color), PorterDuff.Mode.SRC_IN);
       saveDialog.show();
       // Two seconds in 500 ms steps. Each tick adds 25, so four ticks reach 100, and onFinish
       // sets the bar and label to 100 whatever count was reached.
       new CountDownTimer(2000L, 500L) {

           // Called every 500 ms while the timer runs.
           @Override
           public void onTick(long millisUntilFinished) {
               savedProgress += 25;
               downloadingText.setText(savedProgress + "%");
               progressBar.setProgress(savedProgress);
               Log.v(":::count", (savedProgress) + "");
           }

           // Called when the timer is finished.
           @Override
           public void onFinish() {
               Toast.makeText(ImageActivity.this, "Image is Saved ", Toast.LENGTH_SHORT).show();
               downloadingText.setText("100%");
               savingText.setText("Image Saved.");
               progressBar.setProgress(100);
               if (saveDialog.isShowing()) {
                   saveDialog.dismiss();
               }
               // Opens ShareActivity and finishes this screen, so going back from there does not
               // return to this editor.
               Intent intent = new Intent(ImageActivity.this, ShareActivity.class);
               startActivity(intent);
               finish();
           }
       }.start();

    }

    public Spinner fontSpinner;
    public SeekBar sizeBar;
    public LinearLayout textEditLayer;
    public FrameLayout textFrame;
    public ImageView editTextButton;
    /**
     * Size of displayText measured when the gradient button is pressed; the gradient is built for
     * that size.
     */
    public int textHeight;
    public int textWidth;
    public TextView doneButton;
    public TextView applyGradientButton;
    public ImageView colorPickButton;
    public TextView displayText;
    /**
     * The last text confirmed with done; the gradient button sets it again on displayText before
     * applying a shader.
     */
    public String overlayText;
    public EditText textInput;
    public ImageView dialogCloseButton;
    public LinearLayout setDataLayout;
    /**
     * Follows the size bar's progress and is passed to TextView.setTextSize, which reads it in sp.
     */
    public int textSize;
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Dialog for composing a text sticker. Its views are found in onCreate but stored in fields of
     * the enclosing activity, so each new TextDialog rebinds those fields to its own views. Typing
     * happens in textEditLayer; done moves the text into displayText and shows the preview layer,
     * where font, size, color and gradient apply; close turns textFrame into a sticker.
     */
    public class TextDialog extends Dialog implements android.view.View.OnClickListener{


        /**
         * The host passed to the constructor; used for assets, toasts, the keyboard service and
         * the font adapter.
         */
        public Activity activity;

        /**
         * Runs on the first show, not at construction.
         */
        @Override
        public void onCreate(Bundle bundle) {
            super.onCreate(bundle);
            // It must be requested before setContentView or the call throws.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            setContentView(R.layout.dailog_text);
            textInput =  findViewById(R.id.ET_text);
            textEditLayer =  findViewById(R.id.ll_Editlayer);
            doneButton =  findViewById(R.id.ed_done);
            doneButton.setOnClickListener(this);
            displayText = findViewById(R.id.TV_Text);
            dialogCloseButton =  findViewById(R.id.dailog_close);
            colorPickButton =  findViewById(R.id.colorpic);
            // ImageActivity.this is written out here, but the unqualified names above reach the
            // same activity fields, as TextDialog declares no fields of those names.
            ImageActivity.this.dialogCloseButton.setOnClickListener(this);
            ImageActivity.this.colorPickButton.setOnClickListener(this);
            ImageActivity.this.editTextButton =  findViewById(R.id.edittxt);
            ImageActivity.this.editTextButton.setOnClickListener(this);
            ImageActivity.this.applyGradientButton =  findViewById(R.id.btn);
            ImageActivity.this.textFrame =  findViewById(R.id.FLText);
            ImageActivity.this.setDataLayout =  findViewById(R.id.setdata);
            // Eleven typefaces loaded from assets. The spinner positions 0 to 10 load the same
            // files in the same order in onItemSelected, so a font added here has to be added
            // there too.
            ImageActivity.this.fonts = new ArrayList();
            ImageActivity.this.fonts.add(Typeface.createFromAsset(ImageActivity.this.getApplicationContext().getAssets(), "font/f3.TTF"));
            ImageActivity.this.fonts.add(Typeface.createFromAsset(ImageActivity.this.getApplicationContext().getAssets(), "font/f4.TTF"));
            ImageActivity.this.fonts.add(Typeface.createFromAsset(ImageActivity.this.getApplicationContext().getAssets(), "font/f5.ttf"));
            ImageActivity.this.fonts.add(Typeface.createFromAsset(ImageActivity.this.getApplicationContext().getAssets(), "font/f6.ttf"));
            ImageActivity.this.fonts.add(Typeface.createFromAsset(ImageActivity.this.getApplicationContext().getAssets(), "font/f16.ttf"));
            ImageActivity.this.fonts.add(Typeface.createFromAsset(ImageActivity.this.getApplicationContext().getAssets(), "font/f18.TTF"));
            ImageActivity.this.fonts.add(Typeface.createFromAsset(ImageActivity.this.getApplicationContext().getAssets(), "font/f19.TTF"));
            ImageActivity.this.fonts.add(Typeface.createFromAsset(ImageActivity.this.getApplicationContext().getAssets(), "font/f20.otf"));
            ImageActivity.this.fonts.add(Typeface.createFromAsset(ImageActivity.this.getApplicationContext().getAssets(), "font/f24.TTF"));
            ImageActivity.this.fonts.add(Typeface.createFromAsset(ImageActivity.this.getApplicationContext().getAssets(), "font/f26.TTF"));
            ImageActivity.this.fonts.add(Typeface.createFromAsset(ImageActivity.this.getApplicationContext().getAssets(), "font/f28.TTF"));
            ImageActivity.this.fontSpinner =  findViewById(R.id.spinnerFont);


            // activity is already set here, because the constructor runs before show calls
            // onCreate.
            fontAdapter = new FontAdapter(activity,fonts,"Font");
            ImageActivity.this.fontSpinner.setAdapter(ImageActivity.this.fontAdapter);
            ImageActivity.this.fontSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Each position loads its typeface from the assets again instead of reading
                    // the fonts list; a position above 10 leaves the current typeface in place.
                    if (position == 0) {
                        ImageActivity.this.displayText.setTypeface(Typeface.createFromAsset(TextDialog.this.activity.getAssets(), "font/f3.TTF"));
                    } else if (position == 1) {
                        ImageActivity.this.displayText.setTypeface(Typeface.createFromAsset(TextDialog.this.activity.getAssets(), "font/f4.TTF"));
                    } else if (position == 2) {
                        ImageActivity.this.displayText.setTypeface(Typeface.createFromAsset(TextDialog.this.activity.getAssets(), "font/f5.ttf"));
                    } else if (position == 3) {
                        ImageActivity.this.displayText.setTypeface(Typeface.createFromAsset(TextDialog.this.activity.getAssets(), "font/f6.ttf"));
                    } else if (position == 4) {
                        ImageActivity.this.displayText.setTypeface(Typeface.createFromAsset(TextDialog.this.activity.getAssets(), "font/f16.ttf"));
                    } else if (position == 5) {
                        ImageActivity.this.displayText.setTypeface(Typeface.createFromAsset(TextDialog.this.activity.getAssets(), "font/f18.TTF"));
                    } else if (position == 6) {
                        ImageActivity.this.displayText.setTypeface(Typeface.createFromAsset(TextDialog.this.activity.getAssets(), "font/f19.TTF"));
                    } else if (position == 7) {
                        ImageActivity.this.displayText.setTypeface(Typeface.createFromAsset(TextDialog.this.activity.getAssets(), "font/f20.otf"));
                    } else if (position == 8) {
                        ImageActivity.this.displayText.setTypeface(Typeface.createFromAsset(TextDialog.this.activity.getAssets(), "font/f24.TTF"));
                    } else if (position == 9) {
                        ImageActivity.this.displayText.setTypeface(Typeface.createFromAsset(TextDialog.this.activity.getAssets(), "font/f26.TTF"));
                    } else if (position == 10) {
                        ImageActivity.this.displayText.setTypeface(Typeface.createFromAsset(TextDialog.this.activity.getAssets(), "font/f28.TTF"));
                    }
                }

                @Override
                public void onNothingSelected(AdapterView<?> adapterView) {
                }
            });
            // Range 0 to 70 starting at 30, the same as the constructor's textSize. setProgress
            // runs before the listener is attached, so it fires no callback; progress 0 gives text
            // size 0.
            ImageActivity.this.sizeBar = findViewById(R.id.size);
            ImageActivity.this.sizeBar.setMax(70);
            ImageActivity.this.sizeBar.setProgress(30);
            ImageActivity.this.sizeBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    // textSize and the preview follow every change, from the user or from code.
                    textSize = progress;
                    ImageActivity.this.displayText.setTextSize(progress);
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            ImageActivity.this.applyGradientButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The width and height are those of the laid-out preview at this moment;
                    // resizing the text later does not rescale the shader.
                    textWidth = ImageActivity.this.displayText.getWidth();
                    textHeight = ImageActivity.this.displayText.getHeight();
                    ImageActivity.this.gradientHelper = new GradientHelper(TextDialog.this.activity, new Point(textWidth, textHeight));
                    // nextInt(3) gives 0, 1 or 2: linear, radial, and sweep through default.
                    switch (ImageActivity.this.random.nextInt(3)) {
                        case 0:
                            // Linear from the view's origin to the corner held in
                            // gradientHelper.size.
                            ImageActivity.this.gradientShader = new LinearGradient(0.0f, 0.0f, ImageActivity.this.gradientHelper.size.x, ImageActivity.this.gradientHelper.size.y, ImageActivity.this.gradientHelper.randomColors(), null, ImageActivity.this.gradientHelper.tileMode());
                            break;
                        case 1:
                            // The radius is drawn from nextInt(width) plus 1, since a
                            // RadialGradient with a radius of 0 throws.
                            ImageActivity.this.gradientShader = new RadialGradient(ImageActivity.this.gradientHelper.random.nextInt(ImageActivity.this.gradientHelper.size.x), ImageActivity.this.gradientHelper.random.nextInt(ImageActivity.this.gradientHelper.size.y), ImageActivity.this.gradientHelper.random.nextInt(ImageActivity.this.gradientHelper.size.x) + 1, ImageActivity.this.gradientHelper.randomColors(), null, ImageActivity.this.gradientHelper.tileMode());
                            break;
                        default:
                            // Sweep around a random center; unlike the other two kinds it takes no
                            // tile mode.
                            ImageActivity.this.gradientShader = new SweepGradient(ImageActivity.this.gradientHelper.random.nextInt(ImageActivity.this.gradientHelper.size.x), ImageActivity.this.gradientHelper.random.nextInt(ImageActivity.this.gradientHelper.size.y), ImageActivity.this.gradientHelper.randomColors(), null);
                            break;
                    }
                    ImageActivity.this.displayText.setText(ImageActivity.this.overlayText);
                    // The shader is applied on the paint of this view only, and setText before it
                    // restores overlayText.
                    ImageActivity.this.displayText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    ImageActivity.this.displayText.getPaint().setShader(ImageActivity.this.gradientShader);
                }
            });


        }

        /**
         * Handles the color, close, done and edit views; the gradient button has its own listener.
         */
        @Override
        public void onClick(View view) {
            switch (view.getId()) {
                case R.id.colorpic:
                    // Color picking needs text on the preview; with none, a toast is shown and no
                    // picker opens.
                    if (displayText.getText().toString().isEmpty()) {
                        Toast.makeText(activity, "Text Is Not Found, Please Insert Text First.",
                                Toast.LENGTH_LONG).show();
                    } else {
                        ImageActivity imageActivity = ImageActivity.this;
                        // Builds the picker dialog step by step: renderer and density on the
                        // wheel, listeners bound to the activity, ok and cancel buttons, then the
                        // lightness slider, the alpha slider and the hex field are added to
                        // pickerLayout in that order.
                        ColorPickerBuilder builder = new ColorPickerBuilder(imageActivity);
                        int initialColor = imageActivity.selectedColor;
                        // Only slot 0 is set from selectedColor; the other slots keep what the
                        // builder holds.
                        builder.initialColors[0] = initialColor;
                        ColorRenderer renderer = ColorPickerUtils.getRenderer(2);
                        builder.pickerView.setRenderer(renderer);
                        builder.pickerView.setDensity(12);
                        ColorChangedListener changedListener = new ColorChangedListener(imageActivity);
                        builder.pickerView.colorChangedListeners.add(changedListener);
                        ColorOkClickListener okListener = new ColorOkClickListener(imageActivity);
                        BaseDialogHelper.Builder dialogBuilder = builder.dialogBuilder;
                        ColorPositiveClickListener positiveListener = new ColorPositiveClickListener(builder, okListener);
                        AlertController.AlertParams alertParams = dialogBuilder.params;
                        alertParams.mPositiveButtonText = "ok";
                        alertParams.mPositiveButtonListener = positiveListener;
                        ColorCancelClickListener cancelListener = new ColorCancelClickListener(imageActivity);
                        alertParams.mNegativeButtonText = "cancel";
                        alertParams.mNegativeButtonListener = cancelListener;
                        builder.showColorEdit = true;
                        int c = imageActivity.getResources().getColor(R.color.colorPrimary);
                        builder.pickerView.setColorEditTextColor(c);
                        Context context = builder.dialogBuilder.params.mContext;
                        ColorWheelView wheelView = builder.pickerView;
                        Integer[] initialColors = builder.initialColors;
                        // getStartOffset picks the slot to begin from, and an empty slot there
                        // falls back to white.
                        int startOffset = builder.getStartOffset(initialColors);
                        wheelView.initialColors = initialColors;
                        wheelView.colorSelection = startOffset;
                        Integer startColor = initialColors[startOffset];
                        wheelView.setSelectedColor(startColor == null ? Color.WHITE : startColor, true);
                        builder.pickerView.setShowBorder(true);
                        LinearLayout.LayoutParams lightnessParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ColorPickerBuilder.getDimension(context, R.dimen.default_slider_height));
                        builder.lightnessSlider = new LightnessBar(context);
                        builder.lightnessSlider.setLayoutParams(lightnessParams);
                        builder.pickerLayout.addView(builder.lightnessSlider);
                        builder.pickerView.setLightnessSlider(builder.lightnessSlider);
                        // Both sliders start at the builder's start color so they agree with the
                        // wheel.
                        builder.lightnessSlider.setColor(builder.getStartColor(builder.initialColors));
                        builder.lightnessSlider.setShowBorder(true);
                        LinearLayout.LayoutParams alphaParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ColorPickerBuilder.getDimension(context, R.dimen.default_slider_height));
                        builder.alphaSlider = new AlphaBar(context);
                        builder.alphaSlider.setLayoutParams(alphaParams);
                        builder.pickerLayout.addView(builder.alphaSlider);
                        builder.pickerView.setAlphaSlider(builder.alphaSlider);
                        builder.alphaSlider.setColor(builder.getStartColor(builder.initialColors));
                        builder.alphaSlider.setShowBorder(true);
                        if (builder.showColorEdit) {
                            LinearLayout.LayoutParams editParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            builder.colorEdit = (EditText) View.inflate(context, R.layout.color_edit, null);
                            builder.colorEdit.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
                            builder.colorEdit.setSingleLine();
                            // The hex field is created but starts hidden.
                            builder.colorEdit.setVisibility(View.GONE);
                            // Up to nine characters, room for a hash sign and eight hex digits.
                            builder.colorEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
                            builder.pickerLayout.addView(builder.colorEdit, editParams);
                            builder.colorEdit.setText(ColorPickerUtils.toHexString(builder.getStartColor(builder.initialColors), true));
                            builder.pickerView.setColorEdit(builder.colorEdit);
                        }
                        // No field keeps this dialog; it lives until its buttons close it.
                        builder.dialogBuilder.create().show();

                    }
                    break;
                case R.id.dailog_close:
                    // Order matters: the text frame is captured while the dialog is still up, and
                    // the handles of stickers already placed are hidden before the new sticker is
                    // added.
                    ImageActivity.this.snapshot = ImageActivity.this.captureView(ImageActivity.this.textFrame);
                    ImageActivity.this.hideStickerBorders();
                    RelativeLayout stickerView = new StickerView(ImageActivity.this, ImageActivity.this.snapshot);
                    ImageActivity.this.stickerContainer.addView(stickerView);
                    stickerView.setOnClickListener(new StickerViewClickListener(ImageActivity.this));
                    // Dismissed after the sticker is added; the snapshot, not the dialog's views,
                    // stays on screen.
                    dismiss();
                    return;
                case R.id.ed_done:
                    // An empty entry marks the field with an error and keeps the edit layer open.
                    if (ImageActivity.this.textInput.getText().toString().isEmpty()) {
                        ImageActivity.this.textInput.setError("Please Enter Text");
                        return;
                    }
                    ((InputMethodManager) this.activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(ImageActivity.this.doneButton.getWindowToken(), 0);
                    // The edit and preview layers are toggled as a pair.
                    ImageActivity.this.textEditLayer.setVisibility(View.GONE);
                    ImageActivity.this.dialogCloseButton.setVisibility(View.VISIBLE);
                    ImageActivity.this.setDataLayout.setVisibility(View.VISIBLE);
                    // overlayText keeps the text for the gradient button, and the input is cleared
                    // afterwards so the next edit starts empty.
                    ImageActivity.this.overlayText = ImageActivity.this.textInput.getText().toString();
                    ImageActivity.this.displayText.setText(ImageActivity.this.textInput.getText().toString());
                    ImageActivity.this.textInput.getText().clear();
                    return;
                case R.id.edittxt:
                    // The reverse of done: back to typing, with close and the preview controls
                    // hidden.
                    ImageActivity.this.textEditLayer.setVisibility(View.VISIBLE);
                    ImageActivity.this.dialogCloseButton.setVisibility(View.GONE);
                    ImageActivity.this.setDataLayout.setVisibility(View.GONE);
                    return;
                default:
                    return;
            }
        }
           public TextDialog(Activity activity)
           {
                   super(activity);
                   this.activity=activity;
           }
       }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image);
        // Hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
         watermarkView = findViewById(R.id.watermark);
        // The rewarded ad is requested before the views are wired.
        loadRewardAd();
        folderName = getResources().getString(R.string.foldername);

        sourceBitmap = BitmapStore.originalBitmap;
        stickerContainer = findViewById(R.id.addStickerRl);
        stickerContainer.setOnClickListener(this);
        backgroundLabel = findViewById(R.id.tt_Background);
        eraserLabel = findViewById(R.id.tt_eraser);
        overlayLabel = findViewById(R.id.tt_overLay);
        effectLabel = findViewById(R.id.tt_effect);
        stickerLabel = findViewById(R.id.tt_Sticker);
        textLabel = findViewById(R.id.tt_Text);
        cropView = findViewById(R.id.im_crop);
        // This view is driven by touches, not clicks, so it never reaches onClick.
        cropView.setOnTouchListener(new CropTouchListener());

        addTextButton = findViewById(R.id.iv_Text);
        addTextButton.setOnClickListener(this);

        overlayButton = findViewById(R.id.iv_OverLay);
        overlayButton.setOnClickListener(this);
        overlayEffectView = findViewById(R.id.iv_overlay_effect);
        mainFrame = findViewById(R.id.frame_fl_Main);
        mainFrame.setOnClickListener(this);
        saveButton = findViewById(R.id.iv_save);
        saveButton.setOnClickListener(this);
        backgroundButton = findViewById(R.id.iv_Background);
        backgroundButton.setOnClickListener(this);
        stickerButton = findViewById(R.id.iv_Sticker);
        stickerButton.setOnClickListener(this);

        backgroundPreview = findViewById(R.id.iv_Bg);
        stickerFooter = findViewById(R.id.sticker_ll_Footer);
        stickerGallery = findViewById(R.id.stickergallary);
        filterFooter = findViewById(R.id.filter_ll_Footer);
        overlayFooter = findViewById(R.id.overlay_ll_Footer);
        effectToggleButton = findViewById(R.id.effect1);
        effectToggleButton.setOnClickListener(this);
        effectList = findViewById(R.id.effect_list);
        eraserButton = findViewById(R.id.iv_eraser);
        eraserButton.setOnClickListener(this);
        originalFilterButton = findViewById(R.id.ef_original);
        originalFilterButton.setOnClickListener(this);
        filter1Button = findViewById(R.id.ef1);
        filter1Button.setOnClickListener(this);
        filter2Button = findViewById(R.id.ef2);
        filter2Button.setOnClickListener(this);
        filter3Button = findViewById(R.id.ef3);
        filter3Button.setOnClickListener(this);
        filter4Button = findViewById(R.id.ef4);
        filter4Button.setOnClickListener(this);
        filter5Button = findViewById(R.id.ef5);
        filter5Button.setOnClickListener(this);
        filter6Button = findViewById(R.id.ef6);
        filter6Button.setOnClickListener(this);
        filter7Button = findViewById(R.id.ef7);
        filter7Button.setOnClickListener(this);
        filter8Button = findViewById(R.id.ef8);
        filter8Button.setOnClickListener(this);
        filter9Button = findViewById(R.id.ef9);
        filter9Button.setOnClickListener(this);
        filter10Button = findViewById(R.id.ef10);
        filter10Button.setOnClickListener(this);
        filter11Button = findViewById(R.id.ef11);
        filter11Button.setOnClickListener(this);
        filter12Button = findViewById(R.id.ef12);
        filter12Button.setOnClickListener(this);
        filter13Button = findViewById(R.id.ef13);
        filter13Button.setOnClickListener(this);
        filter14Button = findViewById(R.id.ef14);
        filter14Button.setOnClickListener(this);
        filter15Button = findViewById(R.id.ef15);
        filter15Button.setOnClickListener(this);
        filter16Button = findViewById(R.id.ef16);
        filter16Button.setOnClickListener(this);
        filter17Button = findViewById(R.id.ef17);
        filter17Button.setOnClickListener(this);
        filter18Button = findViewById(R.id.ef18);
        filter18Button.setOnClickListener(this);
        filter19Button = findViewById(R.id.ef19);
        filter19Button.setOnClickListener(this);
        filter20Button = findViewById(R.id.ef20);
        filter20Button.setOnClickListener(this);
        filter21Button = findViewById(R.id.ef21);
        filter21Button.setOnClickListener(this);
        filter22Button = findViewById(R.id.ef22);
        filter22Button.setOnClickListener(this);


// original
        originalFilterButton.setColorFilter(new ColorMatrixColorFilter(new float[]{1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}));

        //GRAY
        filter1Button.setColorFilter(new ColorMatrixColorFilter(new float[]{0.213f, 0.715f, 0.072f, 0.0f, 0.0f, 0.213f, 0.715f, 0.072f, 0.0f, 0.0f, 0.213f, 0.715f, 0.072f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}));

        // For the original and ef1 to ef19, each thumbnail gets the same filter that the matching
        // onClick case puts on cropView, so a change to one has to be repeated in the other to
        // keep them alike.
        FilterUtils.applyFilter2(filter2Button);

        // A ColorMatrixColorFilter reads 20 values as four rows of five: each output channel is
        // the row's weights times R, G, B, A plus the fifth value, clamped to 0 to 255. Here R' =
        // 0.5R, G' = 0.2G, B' = -1.8B, which clamps to 0, and A' = A - R: an opaque (200,100,50)
        // becomes (100,20,0) with alpha 55.
        filter3Button.setColorFilter(new ColorMatrixColorFilter(new float[]{0.5f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.2f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, -1.8f, 0.0f, 0.0f, -1.0f, 0.0f, 0.0f, 1.0f, 0.0f}));
        // Scales each color channel by 3.2 around 127.5, the value it maps to itself: 100 becomes
        // 39.5 and 170 becomes 263.5, clamped to 255.
        filter4Button.setColorFilter(new ColorMatrixColorFilter(new float[]{3.2f, 0.0f, 0.0f, 0.0f, -280.5f, 0.0f, 3.2f, 0.0f, 0.0f, -280.5f, 0.0f, 0.0f, 3.2f, 0.0f, -280.5f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}));
        // Same form with factor 1.5, also fixed at 127.5: 100 becomes 86.25 and 200 becomes
        // 236.25.
        filter5Button.setColorFilter(new ColorMatrixColorFilter(new float[]{1.5f, 0.0f, 0.0f, 0.0f, -63.75f, 0.0f, 1.5f, 0.0f, 0.0f, -63.75f, 0.0f, 0.0f, 1.5f, 0.0f, -63.75f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}));

        // Doubles each color channel and halves alpha: an opaque (100,50,30) becomes (200,100,60)
        // at alpha 127.5.
        filter6Button.setColorFilter(new ColorMatrixColorFilter(new float[]{2f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 2f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 2f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.5f, 0.0f}));

        // The first four rows double each color channel and keep alpha.
        filter7Button.setColorFilter(new ColorMatrixColorFilter(new float[]{2f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 2f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 2f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f, -0.1f, -0.1f, -0.1f, 0.0f, 1.0f}));

        // The color channels become the constants 60, 60 and 90, and alpha becomes 255 minus
        // 0.213R + 0.715G + 0.072B, so black stays opaque and white turns fully transparent.
        filter8Button.setColorFilter(new ColorMatrixColorFilter(new float[]{0f, 0.0f, 0.0f, 0.0f, 60f, 0.0f, 0f, 0.0f, 0.0f, 60f, 0.0f, 0.0f, 0.0f, 0.0f, 90f, -.213f, -.715f, -.072f, 0.0f, 255f}));
        // Subtracts 60 from red and green and 90 from blue, clamping at 0: (50,120,200) becomes
        // (0,60,110).
        filter9Button.setColorFilter(new ColorMatrixColorFilter(new float[]{1f, 0.0f, 0.0f, 0.0f, -60f, 0.0f, 1f, 0.0f, 0.0f, -60f, 0.0f, 0.0f, 1f, 0.0f, -90f, 0.0f, 0.0f, 0.0f, 1.0f, 0.0f}));
        // The same shift, with alpha set to the weighted sum plus 255, which is at least 255 for
        // any pixel and clamps to fully opaque.
        filter10Button.setColorFilter(new ColorMatrixColorFilter(new float[]{1f, 0.0f, 0.0f, 0.0f, -60f, 0.0f, 1f, 0.0f, 0.0f, -60f, 0.0f, 0.0f, 1f, 0.0f, -90f, 0.213f, 0.715f, 0.072f, 0.0f, 255f}));
        // The same shift, with alpha 255 minus the weighted sum, so brighter pixels turn more
        // transparent.
        filter11Button.setColorFilter(new ColorMatrixColorFilter(new float[]{1f, 0.0f, 0.0f, 0.0f, -60f, 0.0f, 1f, 0.0f, 0.0f, -60f, 0.0f, 0.0f, 1f, 0.0f, -90f, -.213f, -.715f, -.072f, 0.0f, 255f}));
        // Keeps red and green, adds 90 to blue, and makes alpha fully opaque in the same way as
        // ef10.
        filter12Button.setColorFilter(new ColorMatrixColorFilter(new float[]{1f, 0.0f, 0.0f, 0.0f, 0f, 0.0f, 1f, 0.0f, 0.0f, 0f, 0.0f, 0.0f, 1f, 0.0f, 90f, 0.213f, 0.715f, 0.072f, 0.0f, 255f}));

        // All color channels become 0 and alpha takes the red value, so the thumbnail turns black
        // and its red decides its opacity.
        filter13Button.setColorFilter(new ColorMatrixColorFilter(new float[]{0f, 0.0f, 0.0f, 0.0f, 0f, 0.0f, 0f, 0.0f, 0.0f, 0f, 0.0f, 0.0f, 0f, 0.0f, 0f, 1.0f, 0.0f, 0.0f, 0.0f, 0.0f}));
        // Scales red, green, blue and alpha by their own factors; an opaque pixel clamps back to
        // alpha 255, while alpha 100 becomes about 168.
        filter14Button.setColorFilter(new ColorMatrixColorFilter(new float[]{1.375f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.390625f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.1640625f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.6796875f, 0.0f}));


        // Per-channel scaling again: red 200 becomes about 305, clamped to 255, and blue 200
        // becomes 203.125.
        filter15Button.setColorFilter(new ColorMatrixColorFilter(new float[]{1.5234375f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.203125f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.015625f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.28125f, 0.0f}));

        // Weights blue most: blue 150 becomes 225 while red 150 becomes about 155.9.
        filter16Button.setColorFilter(new ColorMatrixColorFilter(new float[]{1.0390625f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.3671875f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.5f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 1.4921875f, 0.0f}));

        // Filters 17 to 19 come from FilterUtils, and thumbnails 20 to 22 reuse those same three
        // calls.
        FilterUtils.applyFilter17(filter17Button);

        FilterUtils.applyFilter18(filter18Button);


        FilterUtils.applyFilter19(filter19Button);
        FilterUtils.applyFilter17(filter20Button);

        FilterUtils.applyFilter18(filter21Button);

        FilterUtils.applyFilter19(filter22Button);


        this.imageWidth = sourceBitmap.getWidth();
        this.imageHeight = sourceBitmap.getHeight();
        this.currentBitmap = createCroppedBitmap();
        flipBitmap(this.currentBitmap);
        // cropView shows the source picture itself; the filter cases tint this view, never the
        // bitmap.
        this.cropView.setImageBitmap(sourceBitmap);

    }

    /**
     * Hides all four tool panels. Each tool case calls it before showing its own, so at most one
     * of these panels is visible after a tool click.
     */
    public void hideFooters() {
        stickerFooter.setVisibility(View.GONE);
        filterFooter.setVisibility(View.GONE);
        overlayFooter.setVisibility(View.GONE);
        effectList.setVisibility(View.GONE);
    }

    /**
     * Allocates a bitmap 80% as wide and 70% as high as the source, then draws the whole source
     * scaled into a top-left rectangle of 90% by 90%, so whatever falls past the bitmap's edges is
     * cut off. For 1000x800 the bitmap is 800x560 and the source is drawn at 900x720, losing the
     * right 100 and bottom 160 pixels of the scaled picture. A source 1 pixel wide or high rounds
     * a size to 0 and createBitmap throws.
     */
    public final Bitmap createCroppedBitmap() {
        Bitmap croppedBitmap;
        System.out.println();
        croppedBitmap = Bitmap.createBitmap((int) (imageWidth * 0.8d), (int) (imageHeight * 0.7d), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(croppedBitmap);
        c.drawBitmap(sourceBitmap, null, new Rect(0, 0, (int) (this.imageWidth * 0.9d), (int) (this.imageHeight * 0.9d)), new Paint());
        return croppedBitmap;
    }

    /**
     * Makes the delete, rotate and flip handles and the border of each StickerView child
     * invisible; other children are skipped. iv_save calls it before any capture.
     */
    public void hideStickerBorders() {
        int i = 0;
        while (i < stickerContainer.getChildCount()) {
            if (stickerContainer.getChildAt(i) instanceof StickerView) {
                StickerView stickerView = (StickerView) stickerContainer.getChildAt(i);
                stickerView.deleteHandle.setVisibility(View.INVISIBLE);
                stickerView.rotateHandle.setVisibility(View.INVISIBLE);
                stickerView.flipHandle.setVisibility(View.INVISIBLE);
                stickerView.borderView.setVisibility(View.INVISIBLE);
            }
            i++;
        }

    }

    /**
     * Draws the view as it looks now, background included, into a new ARGB bitmap of its current
     * size. The view must be laid out: a width or height of 0 makes createBitmap throw.
     */
    public Bitmap captureView(View view) {
        Bitmap bt = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bt));
        return bt;
    }

    /**
     * Returns a horizontally mirrored copy: preScale(-1,1) negates x, and createBitmap with a
     * matrix shifts the result back into a bitmap of the same size. Filtering is off, which loses
     * nothing since a mirror maps pixels one to one. The density is then set to 160, the platform
     * default, so the copy is treated as medium density when drawn.
     */
    public final Bitmap flipBitmap(Bitmap src) {
        Matrix m = new Matrix();
        m.preScale(-1.0f, 1.0f);
        Bitmap dst = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), m, false);
        dst.setDensity(DisplayMetrics.DENSITY_DEFAULT);
        return dst;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            currentBitmap = createCroppedBitmap();
            flipBitmap(currentBitmap);
            cropView.setImageBitmap(sourceBitmap);
        }
    }

    @Override
    public void onBackPressed() {
        final Dialog d = new Dialog(this);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        d.setContentView(R.layout.dialog_back);
        TextView textView2 = d.findViewById(R.id.dialogButton_no);
        d.findViewById(R.id.dialogButtonyes).setOnClickListener(new BackYesClickListener(this));
        textView2.setOnClickListener(new BackNoClickListener(this, d));
        d.show();

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            // A tap on the empty sticker area or on the frame just deselects stickers.
            case R.id.addStickerRl:
            case R.id.frame_fl_Main:
                hideStickerBorders();
                return;

            case R.id.effect1:
                hideStickerBorders();
                hideFooters();
                this.backgroundButton.setBackgroundResource(R.drawable.background);
                ViewUtils.setTextColor(this, R.color.light_gray_text_color, this.backgroundLabel);
                this.eraserButton.setBackgroundResource(R.drawable.eraser);
                ViewUtils.setTextColor(this, R.color.light_gray_text_color, this.eraserLabel);
                this.overlayButton.setBackgroundResource(R.drawable.overlay);
                ViewUtils.setTextColor(this, R.color.light_gray_text_color, this.overlayLabel);
                this.effectToggleButton.setBackgroundResource(R.drawable.effect_selected);
                ViewUtils.setTextColor(this, R.color.start_color, this.effectLabel);
                this.stickerButton.setBackgroundResource(R.drawable.sticker);
                ViewUtils.setTextColor(this, R.color.light_gray_text_color, this.stickerLabel);
                this.addTextButton.setBackgroundResource(R.drawable.add_text);
                ViewUtils.setTextColor(this, R.color.light_gray_text_color, this.textLabel);
                this.effectList.setVisibility(View.VISIBLE);
                break;

            // Unlike the other tool cases, this one leaves sticker handles as they are.
            case R.id.iv_Background:
                hideFooters();
                this.backgroundButton.setBackgroundResource(R.drawable.background_1);
                ViewUtils.setTextColor(this, R.color.start_color, this.backgroundLabel);
                this.eraserButton.setBackgroundResource(R.drawable.eraser);
                ViewUtils.setTextColor(this, R.color.light_gray_text_color, this.eraserLabel);
                this.overlayButton.setBackgroundResource(R.drawable.overlay);
                ViewUtils.setTextColor(this, R.color.light_gray_text_color, this.overlayLabel);
                this.effectToggleButton.setBackgroundResource(R.drawable.effect);
                ViewUtils.setTextColor(this, R.color.light_gray_text_color, this.effectLabel);
                this.stickerButton.setBackgroundResource(R.drawable.sticker);
                ViewUtils.setTextColor(this, R.color.light_gray_text_color, this.stickerLabel);
                this.addTextButton.setBackgroundResource(R.drawable.add_text);
                ViewUtils.setTextColor(this, R.color.light_gray_text_color, this.textLabel);
                this.filterFooter.setVisibility(View.VISIBLE);
                // The list is rebuilt each time this tool is picked: 13 pairs of thumbnail and
                // full image, in display order.
                this.listView = findViewById(R.id.grid_Frame);
                this.frameItems = new ArrayList();
                ViewUtils.addItem(R.drawable.th5, R.drawable.bg5, this.frameItems);
                ViewUtils.addItem(R.drawable.th2, R.drawable.bg2, this.frameItems);
                ViewUtils.addItem(R.drawable.th3, R.drawable.bg3, this.frameItems);
                ViewUtils.addItem(R.drawable.th4, R.drawable.bg4, this.frameItems);
                ViewUtils.addItem(R.drawable.th1, R.drawable.bg1, this.frameItems);
                ViewUtils.addItem(R.drawable.th6, R.drawable.bg6, this.frameItems);
                ViewUtils.addItem(R.drawable.th7, R.drawable.bg7, this.frameItems);
                ViewUtils.addItem(R.drawable.th8, R.drawable.bg8, this.frameItems);
                ViewUtils.addItem(R.drawable.th9, R.drawable.bg9, this.frameItems);
                ViewUtils.addItem(R.drawable.th10, R.drawable.bg10, this.frameItems);
                ViewUtils.addItem(R.drawable.th11, R.drawable.bg11, this.frameItems);
                ViewUtils.addItem(R.drawable.th12, R.drawable.bg12, this.frameItems);
                this.frameItems.add(new ListItem(R.drawable.th17, R.drawable.bg17));

                this.itemAdapter = new FrameAdapter(this, this.frameItems);
                this.listView.setAdapter(this.itemAdapter);
                this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The full image of the clicked entry becomes the background preview.
                        ImageActivity.this.itemAdapter.notifyDataSetChanged();
                        ImageActivity.this.backgroundPreview.setImageResource(((ListItem) ImageActivity.this.frameItems.get(position)).imageRes);
                    }
                });
                break;

            case R.id.iv_OverLay:
                hideStickerBorders();
                hideFooters();
                this.backgroundButton.setBackgroundResource(R.drawable.background);
                ViewUtils.setTextColor(this, R.color.light_gray_text_color, this.backgroundLabel);
                this.eraserButton.setBackgroundResource(R.drawable.eraser);
                ViewUtils.setTextColor(this, R.color.light_gray_text_color, this.eraserLabel);
                this.overlayButton.setBackgroundResource(R.drawable.overlay_1);
                ViewUtils.setTextColor(this, R.color.start_color, this.overlayLabel);
                this.effectToggleButton.setBackgroundResource(R.drawable.effect);
                ViewUtils.setTextColor(this, R.color.light_gray_text_color, this.effectLabel);
                this.stickerButton.setBackgroundResource(R.drawable.sticker);
                ViewUtils.setTextColor(this, R.color.light_gray_text_color, this.stickerLabel);
                this.addTextButton.setBackgroundResource(R.drawable.add_text);
                ViewUtils.setTextColor(this, R.color.light_gray_text_color, this.textLabel);
                this.overlayFooter.setVisibility(View.VISIBLE);
                // The bar and the list are looked up each time this panel opens, and a new
                // listener replaces the previous one.
                SeekBar seek=findViewById(R.id.opacity);
                ImageView nextButton=findViewById(R.id.overlay_Next);
                seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                    @Override
                    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                        // The cast binds to progress before the division, so this is float
                        // division: progress 20 gives an alpha of about 0.078, and 255 gives 1.0.
                        float a = (float) progress/255 ;
                        overlayEffectView.setAlpha(a);
                    }

                    @Override
                    public void onStartTrackingTouch(SeekBar seekBar) {

                    }

                    @Override
                    public void onStopTrackingTouch(SeekBar seekBar) {

                    }
                });
                // Set after the listener is attached, so a change here updates the overlay alpha;
                // if the bar already sits at 20, no callback fires and the alpha keeps its value.
                seek.setProgress(20);
                this.listView = findViewById(R.id.grid_Overlay);
                // 14 entries; the first pairs a panel thumbnail with a transparent drawable.
                this.overlayItems = new ArrayList();
                ViewUtils.addItem(R.drawable.ic_panel_none, R.drawable.trans, this.overlayItems);
                ViewUtils.addItem(R.drawable.effect_thmb1, R.drawable.effect_1, this.overlayItems);
                ViewUtils.addItem(R.drawable.effect_thmb2, R.drawable.effect_2, this.overlayItems);
                ViewUtils.addItem(R.drawable.effect_thmb3, R.drawable.effect_3, this.overlayItems);
                ViewUtils.addItem(R.drawable.effect_thmb4, R.drawable.effect_4, this.overlayItems);
                ViewUtils.addItem(R.drawable.effect_thmb5, R.drawable.effect_5, this.overlayItems);
                ViewUtils.addItem(R.drawable.effect_thmb6, R.drawable.effect_6, this.overlayItems);
                ViewUtils.addItem(R.drawable.effect_thmb7, R.drawable.effect_7, this.overlayItems);
                ViewUtils.addItem(R.drawable.effect_thmb8, R.drawable.effect_8, this.overlayItems);
                ViewUtils.addItem(R.drawable.effect_thmb9, R.drawable.effect_9, this.overlayItems);
                ViewUtils.addItem(R.drawable.effect_thmb10, R.drawable.effect_10, this.overlayItems);

                ViewUtils.addItem(R.drawable.effect_thmb11, R.drawable.effect_11, this.overlayItems);
                ViewUtils.addItem(R.drawable.effect_thmb12, R.drawable.effect_12, this.overlayItems);
                ViewUtils.addItem(R.drawable.effect_thmb13, R.drawable.effect_13, this.overlayItems);
                this.overlayItems.add(new ListItem(R.drawable.effect_thmb14, R.drawable.effect_14));

                this.itemAdapter = new FrameAdapter(this, this.overlayItems);
                this.listView.setAdapter(this.itemAdapter);
                this.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        ImageActivity.this.itemAdapter.notifyDataSetChanged();
                        // The full image of the clicked entry is drawn in the overlay view, at the
                        // alpha the bar sets.
                        ImageActivity.this.overlayEffectView.setImageResource(((ListItem) ImageActivity.this.overlayItems.get(position)).imageRes);
                    }
                });
                break;

            case R.id.iv_eraser:
                hideStickerBorders();
                hideFooters();
                this.backgroundButton.setBackgroundResource(R.drawable.background);
                ViewUtils.setTextColor(this, R.color.light_gray_text_color, this.backgroundLabel);
                this.eraserButton.setBackgroundResource(R.drawable.eraser_1);
                ViewUtils.setTextColor(this, R.color.start_color, this.eraserLabel);
                this.overlayButton.setBackgroundResource(R.drawable.overlay);
                ViewUtils.setTextColor(this, R.color.light_gray_text_color, this.overlayLabel);
                this.effectToggleButton.setBackgroundResource(R.drawable.effect);
                ViewUtils.setTextColor(this, R.color.light_gray_text_color, this.effectLabel);
                this.stickerButton.setBackgroundResource(R.drawable.sticker);
                ViewUtils.setTextColor(this, R.color.light_gray_text_color, this.stickerLabel);
                this.addTextButton.setBackgroundResource(R.drawable.add_text);
                this.textLabel.setTextColor(getResources().getColor(R.color.light_gray_text_color));
                // Request code 1 ties the result to onActivityResult, which rebuilds the picture
                // when the eraser returns.
                startActivityForResult(new Intent(this, EraseActivity.class), 1);
                return;

            case R.id.iv_save:
                hideStickerBorders();
                hideFooters();
                // Shown watermark means the ad dialog, whose yes and no listeners take it from
                // there; hidden means saving at once.
                if (watermarkView.getVisibility() == View.VISIBLE) {
                    final Dialog dialog = new Dialog(this);
                    dialog.setContentView(R.layout.dialog_show_ad);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    TextView textView = dialog.findViewById(R.id.iv_no);
                    final TextView textView2 = dialog.findViewById(R.id.iv_yes);

                    textView2.setOnClickListener(new SaveAdYesClickListener(ImageActivity.this,dialog));

                    textView.setOnClickListener(new SaveAdNoClickListener(ImageActivity.this, true,dialog));
                    dialog.show();
                } else {
                    saveImage();
                }
                return;

            case R.id.iv_Sticker:
                hideStickerBorders();
                hideFooters();
                this.backgroundButton.setBackgroundResource(R.drawable.background);
                ViewUtils.setTextColor(this, R.color.light_gray_text_color, this.backgroundLabel);
                this.eraserButton.setBackgroundResource(R.drawable.eraser);
                ViewUtils.setTextColor(this, R.color.light_gray_text_color, this.eraserLabel);
                this.overlayButton.setBackgroundResource(R.drawable.overlay);
                ViewUtils.setTextColor(this, R.color.light_gray_text_color, this.overlayLabel);
                this.effectToggleButton.setBackgroundResource(R.drawable.effect);
                ViewUtils.setTextColor(this, R.color.light_gray_text_color, this.effectLabel);
                this.stickerButton.setBackgroundResource(R.drawable.sticker_1);
                ViewUtils.setTextColor(this, R.color.start_color, this.stickerLabel);
                this.addTextButton.setBackgroundResource(R.drawable.add_text);
                ViewUtils.setTextColor(this, R.color.light_gray_text_color, this.textLabel);
                this.stickerFooter.setVisibility(View.VISIBLE);
                // 32 drawable ids, rebuilt on each press; the gallery shows them in this order,
                // and StickerItemClickListener gets the activity to act on a pick.
                this.stickerIds = new ArrayList();
                this.stickerIds.add(Integer.valueOf(R.drawable.st1));
                this.stickerIds.add(Integer.valueOf(R.drawable.st2));
                this.stickerIds.add(Integer.valueOf(R.drawable.st3));
                this.stickerIds.add(Integer.valueOf(R.drawable.st4));
                this.stickerIds.add(Integer.valueOf(R.drawable.st5));
                this.stickerIds.add(Integer.valueOf(R.drawable.st6));
                this.stickerIds.add(Integer.valueOf(R.drawable.st7));
                this.stickerIds.add(Integer.valueOf(R.drawable.st8));
                stickerIds.add(R.drawable.st25);
                stickerIds.add(R.drawable.st26);
                stickerIds.add(R.drawable.st9);
                stickerIds.add(R.drawable.st10);
                this.stickerIds.add(Integer.valueOf(R.drawable.st11));
                this.stickerIds.add(Integer.valueOf(R.drawable.st12));
                stickerIds.add(R.drawable.st22);
                stickerIds.add(R.drawable.st23);
                stickerIds.add(R.drawable.st24);
                this.stickerIds.add(Integer.valueOf(R.drawable.st13));
                this.stickerIds.add(Integer.valueOf(R.drawable.st14));
                this.stickerIds.add(Integer.valueOf(R.drawable.st15));
                this.stickerIds.add(Integer.valueOf(R.drawable.st16));
                this.stickerIds.add(Integer.valueOf(R.drawable.st17));
                this.stickerIds.add(Integer.valueOf(R.drawable.st18));
                this.stickerIds.add(Integer.valueOf(R.drawable.st19));
                this.stickerIds.add(Integer.valueOf(R.drawable.st20));
                this.stickerIds.add(Integer.valueOf(R.drawable.st21));
                this.stickerIds.add(Integer.valueOf(R.drawable.st27));
                this.stickerIds.add(Integer.valueOf(R.drawable.st28));
                this.stickerIds.add(Integer.valueOf(R.drawable.st29));
                this.stickerIds.add(Integer.valueOf(R.drawable.st30));
                this.stickerIds.add(Integer.valueOf(R.drawable.st31));
                this.stickerIds.add(Integer.valueOf(R.drawable.st32));
                this.stickerAdapter = new StickerAdapter(this, this.stickerIds);
                this.stickerGallery.setAdapter(this.stickerAdapter);
                this.stickerGallery.setOnItemClickListener(new StickerItemClickListener(this));
                return;

            case R.id.iv_Text:
                hideStickerBorders();
                hideFooters();
                this.backgroundButton.setBackgroundResource(R.drawable.background);
                ViewUtils.setTextColor(this, R.color.light_gray_text_color, this.backgroundLabel);
                this.eraserButton.setBackgroundResource(R.drawable.eraser);
                ViewUtils.setTextColor(this, R.color.light_gray_text_color, this.eraserLabel);
                this.overlayButton.setBackgroundResource(R.drawable.overlay);
                ViewUtils.setTextColor(this, R.color.light_gray_text_color, this.overlayLabel);
                this.effectToggleButton.setBackgroundResource(R.drawable.effect);
                ViewUtils.setTextColor(this, R.color.light_gray_text_color, this.effectLabel);
                this.stickerButton.setBackgroundResource(R.drawable.sticker);
                ViewUtils.setTextColor(this, R.color.light_gray_text_color, this.stickerLabel);
                this.addTextButton.setBackgroundResource(R.drawable.add_text_1);
                this.textLabel.setTextColor(getResources().getColor(R.color.start_color));
                // A new TextDialog on every press; its onCreate runs on show and rebinds the
                // activity's text fields to the new dialog's views. A touch outside dismisses it
                // without making a sticker.
                dialog = new TextDialog(this);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                return;

            // Same matrix as the ef1 thumbnail. Here and below, setColorFilter replaces the filter
            // set before, so filters never stack.
            case R.id.ef1:
                this.cropView.setColorFilter(new ColorMatrixColorFilter(new float[]{0.213F, 0.715F, 0.072F, 0.0F, 0.0F, 0.213F, 0.715F, 0.072F, 0.0F, 0.0F, 0.213F, 0.715F, 0.072F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F}));
             break;
            // ef3 to ef16 repeat the thumbnail matrices from onCreate, where their arithmetic is
            // traced.
            case R.id.ef10:
                this.cropView.setColorFilter(new ColorMatrixColorFilter(new float[]{1.0F, 0.0F, 0.0F, 0.0F, -60.0F, 0.0F, 1.0F, 0.0F, 0.0F, -60.0F, 0.0F, 0.0F, 1.0F, 0.0F, -90.0F, 0.213F, 0.715F, 0.072F, 0.0F, 255.0F}));
                 break;
            case R.id.ef11:
                    this.cropView.setColorFilter(new ColorMatrixColorFilter(new float[]{1.0F, 0.0F, 0.0F, 0.0F, -60.0F, 0.0F, 1.0F, 0.0F, 0.0F, -60.0F, 0.0F, 0.0F, 1.0F, 0.0F, -90.0F, -0.213F, -0.715F, -0.072F, 0.0F, 255.0F}));
                 break;
            case R.id.ef12:
                this.cropView.setColorFilter(new ColorMatrixColorFilter(new float[]{1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 90.0F, 0.213F, 0.715F, 0.072F, 0.0F, 255.0F}));
                 break;
            case R.id.ef13:
                this.cropView.setColorFilter(new ColorMatrixColorFilter(new float[]{0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F}));
                 break;
            case R.id.ef14:
                this.cropView.setColorFilter(new ColorMatrixColorFilter(new float[]{1.375F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.390625F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.1640625F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.6796875F, 0.0F}));
                break;
            case R.id.ef15:
                this.cropView.setColorFilter(new ColorMatrixColorFilter(new float[]{1.5234375F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.203125F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.015625F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.28125F, 0.0F}));
                break;
            case R.id.ef16:
                this.cropView.setColorFilter(new ColorMatrixColorFilter(new float[]{1.0390625F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.3671875F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.5F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.4921875F, 0.0F}));
                break;
            // ef2 and ef17 to ef19 use the same FilterUtils calls as their thumbnails.
            case R.id.ef17:
                FilterUtils.applyFilter17(cropView);
                break;
            case R.id.ef18:
                FilterUtils.applyFilter18(cropView);

                break;
            case R.id.ef19:
                FilterUtils.applyFilter19(cropView);

                break;
            case R.id.ef2:
                FilterUtils.applyFilter2(cropView);
                break;
            case R.id.ef20:

                // Scales red by about 1.07, green by 1.25, blue by about 1.14 and alpha by about
                // 1.41; an opaque pixel stays opaque after clamping.
                cropView.setColorFilter(new ColorMatrixColorFilter(new float[]{1.0703125F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.25F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.140625F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.4140625F, 0.0F}));

                break;
            case R.id.ef21:

                // Raises red slightly, cuts green and blue to about 0.67 and 0.40 of their values,
                // and scales alpha by about 0.73, so an opaque pixel ends at alpha about 185.
                cropView.setColorFilter(new ColorMatrixColorFilter(new float[]{1.1953125F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.671875F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.3984375F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.7265625F, 0.0F}));

                break;
            case R.id.ef22:

                // The same color weights as ef21, but alpha is scaled by about 1.87, so an opaque
                // pixel stays at 255 and alpha 100 becomes about 187.
                cropView.setColorFilter(new ColorMatrixColorFilter(new float[]{1.1953125F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.671875F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.3984375F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.8671875F, 0.0F}));
                break;
            case R.id.ef3:

                this.cropView.setColorFilter(new ColorMatrixColorFilter(new float[]{0.5F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.2F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, -1.8F, 0.0F, 0.0F, -1.0F, 0.0F, 0.0F, 1.0F, 0.0F}));
                 break;
            case R.id.ef4:

                this.cropView.setColorFilter(new ColorMatrixColorFilter(new float[]{3.2F, 0.0F, 0.0F, 0.0F, -280.5F, 0.0F, 3.2F, 0.0F, 0.0F, -280.5F, 0.0F, 0.0F, 3.2F, 0.0F, -280.5F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F}));
                break;
            case R.id.ef5:

                this.cropView.setColorFilter(new ColorMatrixColorFilter(new float[]{1.5F, 0.0F, 0.0F, 0.0F, -63.75F, 0.0F, 1.5F, 0.0F, 0.0F, -63.75F, 0.0F, 0.0F, 1.5F, 0.0F, -63.75F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F}));
                 break;
            case R.id.ef6:

                this.cropView.setColorFilter(new ColorMatrixColorFilter(new float[]{2.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.5F, 0.0F}));
                break;
            case R.id.ef7:

                this.cropView.setColorFilter(new ColorMatrixColorFilter(new float[]{2.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 2.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, -0.1F, -0.1F, -0.1F, 0.0F, 1.0F}));
                break;
            case R.id.ef8:

                this.cropView.setColorFilter(new ColorMatrixColorFilter(new float[]{0.0F, 0.0F, 0.0F, 0.0F, 60.0F, 0.0F, 0.0F, 0.0F, 0.0F, 60.0F, 0.0F, 0.0F, 0.0F, 0.0F, 90.0F, -0.213F, -0.715F, -0.072F, 0.0F, 255.0F}));
                 break;
            case R.id.ef9:

                this.cropView.setColorFilter(new ColorMatrixColorFilter(new float[]{1.0F, 0.0F, 0.0F, 0.0F, -60.0F, 0.0F, 1.0F, 0.0F, 0.0F, -60.0F, 0.0F, 0.0F, 1.0F, 0.0F, -90.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F}));
                 break;
            case R.id.ef_original:

                // The identity matrix: every channel maps to itself, which undoes the look of any
                // earlier filter.
                this.cropView.setColorFilter(new ColorMatrixColorFilter(new float[]{1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, 1.0F, 0.0F}));
                break;
        }

    }


}
