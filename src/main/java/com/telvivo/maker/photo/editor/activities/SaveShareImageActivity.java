/*
 * Shows activity_save_share_image, keeps its banner container in a static field and starts the
 * consent check; a repeated check replaces the banner there.
 */
package com.telvivo.maker.photo.editor.activities;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.telvivo.maker.photo.editor.R;

public class SaveShareImageActivity extends BaseActivity {
    static LinearLayout linearAdsBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_share_image);
        linearAdsBanner = findViewById(R.id.linearAdsBanner);
        checkForConsent(this);
    }
}
