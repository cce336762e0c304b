/*
 * Shows the activity_more layout in a full-screen window; it has no other behavior.
 */
package com.cyvaria.waterfallphotoframe;

import android.os.Bundle;
import android.view.WindowManager;

import unnamed.BaseActivity;

public class MoreActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_more);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

    }
}
