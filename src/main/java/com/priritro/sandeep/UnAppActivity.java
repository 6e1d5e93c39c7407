/*
 * Shows a fixed screen whose layout is chosen from the screen width in dp, with a button that
 * opens the getPlayStoreUrl address and a logo that opens the getSandeepSite address, both taken
 * from the sandeepkumar native library. It keeps no state and stays open after either tap.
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

public class UnAppActivity extends AppCompatActivity {

    /**
     * Both are fetched from the native library each time their view is tapped and parsed as URIs.
     */
    public native String getPlayStoreUrl();
    public native String getSandeepSite();

    static {
        System.loadLibrary("sandeepkumar");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window features are requested before super.onCreate and setContentView, since they
        // cannot be requested once content is added.
        getWindow().setStatusBarColor(Color.parseColor("#FF6666"));
        getWindow().setNavigationBarColor(Color.parseColor("#0237BB"));
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR);
        super.onCreate(savedInstanceState);

        int cWidth,cHeight;
        cWidth = this.getResources().getConfiguration().screenWidthDp;
        cHeight = this.getResources().getConfiguration().screenHeightDp;

        // E.g. a 360 dp wide phone gets activity_unapp_cw, 700 dp gets _mw and 900 dp gets _ew.
        if(cWidth < 600) {
            setContentView(R.layout.activity_unapp_cw);
        } else if (cWidth >= 600 && cWidth < 840) {
            setContentView(R.layout.activity_unapp_mw);
        } else if (cWidth >= 840) {
            setContentView(R.layout.activity_unapp_ew);
        } else if (cHeight < 480) {
            setContentView(R.layout.activity_unapp_ch);
        } else if (cHeight >= 480 && cHeight < 900) {
            setContentView(R.layout.activity_unapp_mh);
        } else if (cHeight >= 900) {
            setContentView(R.layout.activity_unapp_eh);
        }

        Button btn3 = findViewById(R.id.viewUpdPlaySt);
        // Opens in whatever app handles ACTION_VIEW for the URI; when no app does, startActivity
        // throws ActivityNotFoundException.
        btn3.setOnClickListener(view -> {
            String url = getPlayStoreUrl();
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        });

        ImageView img3 = findViewById(R.id.imageViewSandeepLogo);
        img3.setOnClickListener(view -> {
            String url = getSandeepSite();
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        });
        TextView txt5 = findViewById(R.id.textExpiredScrolling1);
        // Marquee scrolling of a TextView runs only while the view is selected.
        txt5.setSelected(true);
    }
}
