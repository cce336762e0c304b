/*
 * Entry screen of the app. Its pick button asks the system for any image, and a successful pick is
 * passed on as a uri string to the crop screen. Its more button opens a second page, and back
 * opens the thanks screen.
 */
package com.cyvaria.waterfallphotoframe.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.cyvaria.waterfallphotoframe.MoreActivity;
import com.cyvaria.waterfallphotoframe.R;
import com.cyvaria.waterfallphotoframe.ThanksActivity;

import unnamed.BaseActivity;

/**
 * Launcher screen: picks a photo for cropping, opens the more page, and leads to the exit screen
 * on back.
 */
public class StartActivity extends BaseActivity {

    /**
     * Request code that lets onActivityResult recognise the picker's answer.
     */
    public static final int PICK_IMAGE = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        findViewById(R.id.btn_pick).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(intent, PICK_IMAGE);
            }
        });

        findViewById(R.id.btn_more).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                startActivity(new Intent(StartActivity.this, MoreActivity.class));
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a completed pick from this request goes on; a cancelled picker returns another
        // result code and nothing happens.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK) {
            Intent intent = new Intent(this, CropActivity.class);
            // The picked uri travels as text under the key "uri_img".
            intent.putExtra("uri_img", data.getData().toString());
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back does not close this screen; it stays beneath the thanks
        // screen.
        startActivity(new Intent(this, ThanksActivity.class));
    }
}
