/*
 * Splash screen that fills a progress bar from 0 to 100 on a worker thread, one step every 30 ms
 * (about 3 s), then opens SecondActivity and closes. Each step goes through a Handler, so the bar
 * is only touched on the main thread.
 */
package com.priritro.sandeep;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

public class LoadingScreen extends AppCompatActivity {
    private Handler handler;
    private ProgressBar progressBar;
    private int progressStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setStatusBarColor(Color.parseColor("#6473AE"));
        getWindow().setNavigationBarColor(Color.parseColor("#CC9999"));
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loading);
        progressBar = findViewById(R.id.progressBarCool);
        // Created in onCreate, so it posts to the main thread's looper.
        handler = new Handler();
        progressBar.setMax(100);
        startProgressBar();
    }

    private void startProgressBar() {
        progressStatus = 0;
        new Thread(() -> {
            while (progressStatus < 100) {
                progressStatus++;
                // The posted lambda reads progressStatus when it runs, which may already be a
                // later step than the one that posted it.
                handler.post(() -> progressBar.setProgress(progressStatus));
                try {
                    Thread.sleep(30);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // A splash the user has already left opens nothing.
            if (!isFinishing()) {
                startActivity(new Intent(LoadingScreen.this, SecondActivity.class));
            }
            // Closes the splash on both paths, so Back does not return to it.
            finish();
        }).start();
    }
}
