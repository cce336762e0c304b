package com.cyvaria.waterfallphotoframe.Activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.cyvaria.waterfallphotoframe.R;

import java.io.File;

import unnamed.BaseActivity;
import unnamed.BitmapStore;
import unnamed.ShareFileProvider;

/**
 * Shows the picture the editor saved. Share sends the saved JPEG to another app through a
 * content uri; Home goes back to the start screen.
 */
public class ShareActivity extends BaseActivity implements View.OnClickListener {
    public ImageView finalImage;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
        finalImage = findViewById(R.id.iv_final);
        // The editor must set BitmapStore.finalBitmap before this screen opens, since it is read
        // only here.
        finalImage.setImageBitmap(BitmapStore.finalBitmap);
        findViewById(R.id.btn_share).setOnClickListener(this);
        findViewById(R.id.btn_home).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Any view other than btn_share counts as Home.
        if (view.getId() == R.id.btn_share) {
            // A file:// uri is refused from SDK 24, so the file goes out through the app's provider
            // with a one-off read grant.
            Uri uri = ShareFileProvider.getUri(new File(BitmapStore.savedPath));
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/jpeg");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(intent, "Share Image"));
        } else {
            // A new start screen is pushed; this screen is not finished, so it stays in the back
            // stack.
            startActivity(new Intent(this, StartActivity.class));
        }
    }
}
