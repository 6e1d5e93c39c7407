/*
 * Shows the privacy and terms screen until the user agrees, then opens SecondActivity. onCreate
 * picks a layout by screen width. If TermsPrefManager reports acceptance, it closes and moves on
 * at once. Otherwise it links two parts of one text to URLs from native methods. The agree button
 * stores the acceptance in shared preferences before leaving, and the logo opens a site URL.
 */
package com.priritro.sandeep;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class PrivacyTermsActivity extends AppCompatActivity {
    static {
        System.loadLibrary("nativebridge");
    }
    public native String getSandeepSite();
    public native String getPPUrl();
    public native String getTCUrl();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setStatusBarColor(Color.parseColor("#FF6666"));
        getWindow().setNavigationBarColor(Color.parseColor("#0237BB"));
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR);
        super.onCreate(savedInstanceState);
        Configuration configuration = this.getResources().getConfiguration();
        int SandeepScreenWidth = configuration.screenWidthDp;
        int SandeepScreenHeight = configuration.screenHeightDp;
        // Width buckets in dp: below 600 (e.g. 411) uses the _cw layout, 600 to 839 (e.g. 700)
        // uses _mw, and 840 and up (e.g. 1280) uses _ew.
        if(SandeepScreenWidth < 600){
            setContentView(R.layout.activity_privacyterms_cw);
        } else if (SandeepScreenWidth >= 600 && SandeepScreenWidth < 840) {
            setContentView(R.layout.activity_privacyterms_mw);
        } else if (SandeepScreenWidth >= 840) {
            setContentView(R.layout.activity_privacyterms_ew);
        } else if (SandeepScreenHeight < 480) {
            setContentView(R.layout.activity_privacyterms_ch);
        } else if (SandeepScreenHeight >= 480 && SandeepScreenHeight < 900) {
            setContentView(R.layout.activity_privacyterms_mh);
        } else if (SandeepScreenHeight >= 900){
            setContentView(R.layout.activity_privacyterms_eh);
        }

        TermsPrefManager termsPrefManager = TermsPrefManager.getInstance(this);
        // finish() only marks the activity to close, so onCreate carries on and still binds the
        // views below.
        if(termsPrefManager.isTermsAccepted()) {
            finish();
            Intent Sandeep = new Intent(this, SecondActivity.class);
            startActivity(Sandeep);
        }
        TextView cool = findViewById(R.id.textBottomTerms);
        String privacyPolicyUrl = getPPUrl();
        String termsConditionsUrl = getTCUrl();
        String privacyPolicyText = getString(R.string.privacypolicytext);
        String termsConditionsText = getString(R.string.tandctext);
        // Two spaces separate the link texts, so the spans do not touch.
        String fullText = privacyPolicyText + "  " + termsConditionsText;
        SpannableString spannableString = new SpannableString(fullText);
        ClickableSpan privacyPolicySpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(privacyPolicyUrl));
                startActivity(intent);
            }
        };

        ClickableSpan termsConditionsSpan = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(termsConditionsUrl));
                startActivity(intent);
            }
        };

        // Each span covers the text that indexOf finds. With a 14-character privacy text, its span
        // runs from 0 to 14 and the terms span starts at 16. indexOf takes the first match, so the
        // terms span lands on its own words only if that text does not also occur in the privacy
        // text.
        spannableString.setSpan(privacyPolicySpan, fullText.indexOf(privacyPolicyText), fullText.indexOf(privacyPolicyText) + privacyPolicyText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(termsConditionsSpan, fullText.indexOf(termsConditionsText), fullText.indexOf(termsConditionsText) + termsConditionsText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        cool.setText(spannableString);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        cool.setMovementMethod(LinkMovementMethod.getInstance());

        Button thanks = findViewById(R.id.viewAgree);
        thanks.setOnClickListener(view -> {
            SharedPreferences preferences = getSharedPreferences("termssharedpref2", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            // apply() saves in the background, so the screen change below does not wait for the
            // disk write.
            editor.putBoolean("terms_accepted", true);
            editor.apply();
            // finish() before startActivity still lets the new screen open, and this one is
            // removed from the back stack.
            finish();
            Intent Sandeep = new Intent(this, SecondActivity.class);
            startActivity(Sandeep);
        });
        ImageView sandeep = findViewById(R.id.imageViewSandeepLogo);
        sandeep.setOnClickListener(view -> {
            // Tapping the logo opens the natively supplied site URL in whatever app handles it,
            // and this screen stays open.
            String SandeepSITE = getSandeepSite();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(SandeepSITE));
            startActivity(intent);
        });
    }
}
