/*
 * Lets the user draw a freehand outline over a photo and cut the enclosed part out as a new
 * bitmap. onCreate decodes the image named by the uri_img extra, or falls back to an asynchronous
 * load through ImageLoader, and paints it centred on a display-sized working bitmap made by
 * initCanvas. onTouch records a drag as a list of points and redraws the dashed outline on that
 * bitmap. On lift it closes the path and works out its bounding box. OK erases everything outside
 * the path and crops to that box, or takes the whole image when there is no outline, then stores
 * the result in localBitmap and starts CropSaveThread.
 */
package com.cyvaria.waterfallphotoframe.Activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.squareup.picasso.PicassoProvider;
import com.cyvaria.waterfallphotoframe.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.CacheStore;
import unnamed.Callback;
import unnamed.CropSaveThread;
import unnamed.Dispatcher;
import unnamed.HttpDownloader;
import unnamed.ImageLoader;
import unnamed.LoadTask;
import unnamed.LoaderExecutorService;
import unnamed.Request;
import unnamed.RequestBuilder;
import unnamed.RequestKeys;
import unnamed.StatsTracker;
import unnamed.TouchPoint;
import unnamed.Utils;

/**
 * Serves as its own touch listener for the image view and click listener for the OK button, so all
 * selection state lives in the fields below.
 */
public class CropActivity extends BaseActivity implements View.OnTouchListener, View.OnClickListener {

    /**
     * Parsed from the uri_img intent extra and used by both the direct decode and the loader
     * fallback.
     */
    public Uri imageUri;
    /**
     * Last touch position: the touch-down point, then each move point. On lift a final segment
     * runs from here to the lift point.
     */
    public float cX = 0.0f;
    public float cY = 0.0f;

    /**
     * Size of originalBitmap, used to work out the centring offsets on the display-sized canvas.
     */
    public int bitmapHeight;
    public int bitmapWidth;

    public ImageView cropImageView;

    /**
     * Outline in view coordinates, null when there is no selection. After a lift it is closed with
     * an inverse fill, so filling it covers the area outside the outline.
     */
    public Path cropPath;
    public Button okButton;
    /**
     * A lift sooner than this many milliseconds after touch-down counts as a tap and clears the
     * selection.
     */
    public int tapTimeout = 100;
    public long tapTime = 0;

    /**
     * Draws into localBitmap, and each initCanvas call replaces it together with that bitmap.
     */
    public Canvas canvas;
    public ProgressDialog dialog;
    /**
     * Bounding box of the outline in view coordinates, used as the crop rectangle on OK.
     */
    public float minX;
    public float minY;
    public float maxX;
    public float maxY;
    public Bitmap ovverlayBitmap;
    public Paint ovveralyPaint;
    /**
     * Move points of the current stroke. The touch-down point is not in this list; it is kept in
     * sx and sy.
     */
    public ArrayList<TouchPoint> points;
    public Paint transparentZoneStrokePaint;
    public float sx = 0.0f;
    public float sy = 0.0f;
    public float endX = 0.0f;
    public float endY = 0.0f;
    /**
     * Display size from onCreate. It sets the working bitmap's size and the offsets that centre
     * the image.
     */
    public int viewHeight;
    public int viewWidth;

    /**
     * Working bitmap shown in cropImageView. After OK it holds the cut-out result instead.
     */
    public Bitmap localBitmap;

    /**
     * Clean image, redrawn whenever the working bitmap is reset.
     */
    public Bitmap originalBitmap;

    /**
     * Set only when the direct decode succeeds.
     */
    public Bitmap sourceBitmap;

    public Point currentSize;
    public Display display;

    /**
     * Only the OK button is handled. Any other view id does nothing.
     */
    @Override
    public void onClick(View view) {
        Bitmap bitmap;
        if (view.getId() == R.id.btn_ok) {


            // An outline that encloses no whole pixel, such as a straight stroke, counts as none.
            if (cropPath != null && (int) (maxX - minX) > 0 && (int) (maxY - minY) > 0) {
                int color = getResources().getColor(R.color.colorAccent);

                Paint paint = new Paint();
                paint.setAntiAlias(true);
                // Starts again on a fresh display-sized bitmap holding only the clean image, without
                // the outline's dashes and tint. localBitmap may be an earlier result by now.
                initCanvas();
                this.cropImageView.setImageBitmap(this.localBitmap);
                // Centres the image. With a 1080-wide display and an 800-wide bitmap, the left
                // edge is (1080 - 800) >> 1 = 140.
                this.canvas.drawBitmap(this.originalBitmap, (this.viewWidth - this.bitmapWidth) >> 1, (this.viewHeight - this.bitmapHeight) >> 1, null);
                this.canvas.drawARGB(0, 0, 0, 0);
                paint.setColor(color);
                // CLEAR combined with the inverse-filled path wipes every pixel outside the
                // outline to transparent.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
                this.canvas.drawPath(this.cropPath, paint);
                // SRC_IN draws the image only where pixels remain, so the inside is repainted and
                // the cleared outside stays transparent.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                this.canvas.drawBitmap(this.originalBitmap, (this.viewWidth - this.bitmapWidth) >> 1, (this.viewHeight - this.bitmapHeight) >> 1, paint);
                // Crop coordinates are truncated. For example, minX 100.7 and maxX 300.2 give x
                // 100 and width (int) 199.5 = 199.
                bitmap = Bitmap.createBitmap(this.localBitmap, (int) this.minX, (int) this.minY, (int)(this.maxX - this.minX), (int)(this.maxY - this.minY));
            } else {
                // With no usable outline the whole uncropped image is passed on.
                bitmap = this.originalBitmap;
            }

            // The result is stored before the progress dialog and CropSaveThread start.
            localBitmap = bitmap;
            dialog.show();
            new CropSaveThread(this).start();
        }
    }

    /**
     * Loads the image and prepares the views. Touch and OK are only enabled once originalBitmap
     * exists, which happens here or later in the loader callback.
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_crop);

        // A missing uri_img extra makes Uri.parse throw before anything loads.
        imageUri = Uri.parse(getIntent().getStringExtra("uri_img"));

        // try-with-resources closes the stream whether or not decoding succeeds.
        try (InputStream in = getContentResolver().openInputStream(imageUri)) {
            // If decodeStream cannot read the data it returns null, and there is nothing to crop.
            Bitmap bmp = BitmapFactory.decodeStream(in);
            if (bmp == null) {
                Toast.makeText(this, "failed", Toast.LENGTH_SHORT).show();
                finish();
                return;
            }
            // Both fields refer to the same decoded bitmap.
            sourceBitmap = bmp;
            originalBitmap = bmp;
            bitmapWidth = bmp.getWidth();
            bitmapHeight = originalBitmap.getHeight();
        }

        catch (IOException e){
            Toast.makeText(this, "file not found Cropview", Toast.LENGTH_SHORT).show();
            // Fall back to loading the image through the shared image loader
            if (ImageLoader.instance == null) {
                // The check is repeated under the class lock, so two threads that both saw null
                // build only one shared loader.
                synchronized (ImageLoader.class) {
                    if (ImageLoader.instance == null) {
                        Context providerContext = PicassoProvider.context;
                        if (providerContext == null) {
                            // The loader cannot be built without the provider's context, so
                            // onCreate fails here.
                            throw new IllegalStateException("context == null");
                        }
                        Context applicationContext = providerContext.getApplicationContext();
                        HttpDownloader downloader = new HttpDownloader(applicationContext);
                        CacheStore cache = new CacheStore(applicationContext);
                        LoaderExecutorService service = new LoaderExecutorService();
                        ImageLoader.RequestTransformer transformer = ImageLoader.RequestTransformer.IDENTITY;
                        StatsTracker stats = new StatsTracker(cache);
                        Dispatcher dispatcher = new Dispatcher(applicationContext, service, ImageLoader.HANDLER, downloader, cache, stats);
                        // The singleton is assigned only after its dispatcher, cache and stats are
                        // built.
                        ImageLoader.instance = new ImageLoader(applicationContext, dispatcher, cache, null, transformer, null, stats, null, false, false);
                    }
                }
            }
            ImageLoader imageLoader = ImageLoader.instance;
            RequestBuilder imgload = new RequestBuilder(imageLoader, imageUri, 0);
            Callback callback = new Callback() {

                @Override
                public void onError(Exception e, Drawable errorDrawable) {
                    Toast.makeText(CropActivity.this, "failed", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onBitmapLoaded(Bitmap bitmap, ImageLoader.LoadedFrom from) {

                    // This callback arrives after onCreate, which left the canvas and the
                    // listeners for the image's arrival.
                    originalBitmap = bitmap;
                    bitmapWidth = bitmap.getWidth();
                    bitmapHeight = originalBitmap.getHeight();
                    initCanvas();
                    canvas.drawBitmap(originalBitmap, (viewWidth - bitmapWidth) >> 1, (viewHeight - bitmapHeight) >> 1, null);
                    cropImageView.setImageBitmap(localBitmap);
                    cropImageView.setOnTouchListener(CropActivity.this);
                    okButton.setOnClickListener(CropActivity.this);


                }
            };

            // Start time in nanoseconds, handed to createRequest.
            long started = System.nanoTime();
            RequestKeys.init();
            Request.Builder data = imgload.data;

            // With neither a URI nor a resource id there is nothing to load, so the callback's
            // request is cancelled instead.
            if (data.uri == null && data.resourceId == 0) {
                imageLoader.cancelRequest(callback);
            } else {
                Request transformed = imgload.createRequest(started);
                String requestKey = RequestKeys.createKey(transformed);
                Bitmap cachedBitmap;

                // On a cache hit originalBitmap is filled at once, and the rest of onCreate draws
                // it and enables input. On a miss a LoadTask is submitted and the callback
                // finishes setup later.
                if (Utils.isCacheable(0) && (cachedBitmap = imageLoader.getCachedBitmap(requestKey)) != null) {
                    imageLoader.cancelRequest(callback);
                    originalBitmap = cachedBitmap;
                    bitmapWidth = cachedBitmap.getWidth();
                    bitmapHeight = originalBitmap.getHeight();
                } else {
                    imageLoader.submit(new LoadTask(imageLoader, callback, transformed, 0, 0, null, requestKey, null, 0));
                }
            }
            e.printStackTrace();
        }

        // Shown by onClick while the crop is saved.
        dialog = new ProgressDialog(this);
        cropImageView = findViewById(R.id.im_crop_image_view);

        points = new ArrayList<>();

        okButton = findViewById(R.id.btn_ok);

        // onTouch uses touch coordinates on cropImageView directly as positions in this
        // display-sized bitmap.
        display = getWindowManager().getDefaultDisplay();
        currentSize = new Point();
        display.getSize(currentSize);
        viewWidth = currentSize.x;
        viewHeight = currentSize.y;
        // An image still loading in the background is drawn, and touches and OK are taken, once
        // the loader's callback hands it over.
        if (originalBitmap == null) return;
        // OK is wired only once an image exists, because onClick and initCanvas both read
        // originalBitmap.
        okButton.setOnClickListener(this);
        initCanvas();
        canvas.drawBitmap(originalBitmap, (viewWidth - bitmapWidth) >> 1, (viewHeight - bitmapHeight) >> 1, null);
        cropImageView.setImageBitmap(localBitmap);
        cropImageView.setOnTouchListener(this);

    }

    /**
     * Returns true for every event so the move and up events of the same gesture keep arriving.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        int action = motionEvent.getAction();
        // Loop index shared by the move redraw and the bounds pass; only one of them runs per
        // event.
        int i3 = 0;
        if (action == MotionEvent.ACTION_DOWN) {
            this.cX = motionEvent.getX();
            this.cY = motionEvent.getY();
            // Each touch-down starts a fresh outline. The earlier outline's points are dropped and
            // the bounds are reset to the single start point, so the later min/max pass only
            // widens from there.
            this.points.clear();
            this.cropPath = new Path();
            this.cropPath.moveTo(this.cX, this.cY);
            this.sx = this.cX;
            this.sy = this.cY;
            this.minX = this.sx;
            this.minY = this.sy;
            this.maxX = this.minX;
            this.maxY = this.minY;
            this.tapTime = System.currentTimeMillis();
        } else if (action != MotionEvent.ACTION_UP) {
            if (action == MotionEvent.ACTION_MOVE) {
                this.endX = motionEvent.getX();
                this.endY = motionEvent.getY();
                this.points.add(new TouchPoint(this.endX, this.endY));
                // The path is rebuilt from the start point through every stored point on each
                // move, so it always holds the whole stroke.
                this.cropPath = new Path();
                this.cropPath.moveTo(this.sx, this.sy);
                while (i3 < this.points.size()) {
                    this.cropPath.lineTo(this.points.get(i3).x, this.points.get(i3).y);
                    i3++;
                }
                // The dashes go onto the working bitmap itself, so earlier ones stay visible until
                // initCanvas replaces it.
                this.canvas.drawPath(this.cropPath, this.transparentZoneStrokePaint);
                this.cropImageView.invalidate();
                this.cX = this.endX;
                this.cY = this.endY;
            }
        } else if (this.points.isEmpty() || System.currentTimeMillis() - this.tapTime < this.tapTimeout) {
            // A quick tap, or a lift with no move since the touch-down, resets the selection
            this.points.clear();
            // With the path gone, OK falls back to the whole image.
            this.cropPath = null;
            initCanvas();
            // A fresh working bitmap with the clean image drops all dashes and tint.
            this.canvas.drawBitmap(this.originalBitmap, (this.viewWidth - this.originalBitmap.getWidth()) >> 1, (this.viewHeight - this.originalBitmap.getHeight()) >> 1, null);

            this.cropImageView.setImageBitmap(this.localBitmap);
        }  else {
            this.endX = motionEvent.getX();
            this.endY = motionEvent.getY();
            // Draws the last visible segment from the previous move point to the lift point.
            this.canvas.drawLine(this.cX, this.cY, this.endX, this.endY, this.transparentZoneStrokePaint);
            this.cropPath.lineTo(this.endX, this.endY);
            this.cropImageView.invalidate();
            // Closing the path and using INVERSE_WINDING makes its filled area everything outside
            // the outline. The CLEAR step in onClick depends on this.
            this.cropPath.close();
            this.cropPath.setFillType(Path.FillType.INVERSE_WINDING);
            // Widens the box seeded at touch-down with each move point. A start at (120, 60) with
            // points (50, 80) and (200, 40) gives x 50..200 and y 40..80.
            while (i3 < this.points.size()) {
                if (this.points.get(i3).x < this.minX) {
                    this.minX = this.points.get(i3).x;
                }
                if (this.points.get(i3).y < this.minY) {
                    this.minY = this.points.get(i3).y;
                }
                if (this.points.get(i3).x > this.maxX) {
                    this.maxX = this.points.get(i3).x;
                }
                if (this.points.get(i3).y > this.maxY) {
                    this.maxY = this.points.get(i3).y;
                }
                i3++;
            }
            // A stroke dragged past the view's left or top edge is cut at that edge.
            this.minX = Math.max(0, this.minX);
            this.minY = Math.max(0, this.minY);
            this.ovverlayBitmap = this.localBitmap;
            this.ovveralyPaint = new Paint();
            this.ovveralyPaint.setAntiAlias(true);
            // The accent colour at alpha 100 of 255 fills the inverse path, shading the area
            // outside the outline.
            this.ovveralyPaint.setColor(getResources().getColor(R.color.colorAccent));
            this.ovveralyPaint.setAlpha(100);

            this.canvas.drawPath(this.cropPath, this.ovveralyPaint);
            this.canvas.drawBitmap(this.ovverlayBitmap, 0.0f, 0.0f, this.ovveralyPaint);
        }

        return true;
    }

    /**
     * Replaces localBitmap and canvas with a blank display-sized bitmap in originalBitmap's
     * config, and rebuilds the dashed stroke paint. originalBitmap must be non-null. Each caller
     * then redraws the image and sets the new bitmap on cropImageView.
     */
    public void initCanvas() {
        this.localBitmap = Bitmap.createBitmap(this.viewWidth, this.viewHeight, this.originalBitmap.getConfig());
        this.canvas = new Canvas(this.localBitmap);
        this.transparentZoneStrokePaint = new Paint();
        this.transparentZoneStrokePaint.setColor(Color.BLACK);
        this.transparentZoneStrokePaint.setStrokeWidth(5.0f);
        this.transparentZoneStrokePaint.setStyle(Paint.Style.STROKE);
        // Alternates 15 px of dash with a 15 px gap, starting at phase 0.
        this.transparentZoneStrokePaint.setPathEffect(new DashPathEffect(new float[]{15.0f, 15.0f}, 0.0f));
    }
}
