/*
 * Sets the static isRunning flag that BaseActivity.isReady reads, then launches MainActivity and
 * finishes so the splash leaves no back-stack entry.
 */
package com.belletia.koleksi.activity;

import android.content.Intent;
import android.os.Bundle;

public class SplashActivity extends BaseActivity {

    public static boolean isRunning = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isRunning = true;
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
