/*
 * Shared activity base with a Handler on the main looper for posting UI work, a readiness check
 * that reads SplashActivity's static flag, and the TitleService singleton.
 */
package com.belletia.koleksi.activity;

import android.os.Handler;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;

import com.belletia.koleksi.service.TitleService;

public class BaseActivity extends AppCompatActivity {

    protected final Handler handler = new Handler(Looper.getMainLooper());

    protected boolean isReady() {
        return SplashActivity.isRunning;
    }

    protected TitleService getTitleService() {
        return TitleService.getInstance();
    }
}
