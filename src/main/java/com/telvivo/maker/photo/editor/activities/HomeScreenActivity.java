/*
 * The app's launch screen: shows activity_home_screen, keeps its banner container in a static
 * field and starts the consent check, which may open the consent form.
 */
package com.telvivo.maker.photo.editor.activities;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.telvivo.maker.photo.editor.R;

public class HomeScreenActivity extends BaseActivity {
    static LinearLayout linearAdsBanner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_screen);
        linearAdsBanner = findViewById(R.id.linearAdsBanner);
        checkForConsent(this);
    }
}
