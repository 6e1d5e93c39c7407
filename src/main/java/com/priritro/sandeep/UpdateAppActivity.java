/*
 * Shows a fixed screen whose layout is chosen from the screen width in dp, where a text, a button
 * and an image each open the getPlayStoreUrl address and the logo opens the getSandeepSite
 * address. Both addresses come from the sandeepkumar native library at tap time, nothing is
 * stored, and the activity stays open after any tap.
 */
package com.priritro.sandeep;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class UpdateAppActivity extends AppCompatActivity {

    /**
     * Fetched from the native library on each tap and parsed as URIs for ACTION_VIEW.
     */
    public native String getPlayStoreUrl();
    public native String getSandeepSite();

    static {
        System.loadLibrary("sandeepkumar");
    }

        @Override
    protected void onCreate(Bundle savedInstanceState) {

            // Features are requested before super.onCreate and setContentView, where later
            // requests are refused.
            getWindow().setStatusBarColor(Color.parseColor("#FF6666"));
            getWindow().setNavigationBarColor(Color.parseColor("#0237BB"));
            supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
            supportRequestWindowFeature(Window.FEATURE_ACTION_BAR);
        super.onCreate(savedInstanceState);

        int cWidth,cHeight;
            cWidth = this.getResources().getConfiguration().screenWidthDp;
            cHeight = this.getResources().getConfiguration().screenHeightDp;

            // E.g. a 411 dp wide phone gets activity_updateapp_cw, 720 dp gets _mw and 1024 dp
            // gets _ew.
            if(cWidth < 600) {
            setContentView(R.layout.activity_updateapp_cw);
        } else if (cWidth >= 600 && cWidth < 840) {
            setContentView(R.layout.activity_updateapp_mw);
        } else if (cWidth >= 840) {
            setContentView(R.layout.activity_updateapp_ew);
        } else if (cHeight < 480) {
            setContentView(R.layout.activity_updateapp_ch);
        } else if (cHeight >= 480 && cHeight < 900) {
            setContentView(R.layout.activity_updateapp_mh);
        } else if (cHeight >= 900) {
            setContentView(R.layout.activity_updateapp_eh);
        }

            TextView btn1 = findViewById(R.id.textBottom3);
            // This text, the button and the broken-icon image all open the same address, so any of
            // the three leads to the same page.
            btn1.setOnClickListener(view -> {
                String url = getPlayStoreUrl();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            });

            Button btn2 = findViewById(R.id.viewUpdPlaySt);
            btn2.setOnClickListener(view -> {
                String url = getPlayStoreUrl();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            });

            ImageView img2 = findViewById(R.id.imageViewSandeepLogo);
            // Opens in whatever app handles ACTION_VIEW; with no such app, startActivity throws
            // ActivityNotFoundException.
            img2.setOnClickListener(view -> {
                String url = getSandeepSite();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            });

            ImageView img3 = findViewById(R.id.imageViewBrokenIcon);
            img3.setOnClickListener(view -> {
                String url = getPlayStoreUrl();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            });

            TextView txt3 = findViewById(R.id.textExpiredScrolling1);
            // Selecting the view lets its marquee scrolling run, as a TextView only scrolls that
            // way while selected.
            txt3.setSelected(true);
    }
}
