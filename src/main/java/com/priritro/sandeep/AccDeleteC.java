/*
 * Shows the token from the previous screen and offers two ways to send the requested documents.
 * onCreate reads the token and second value from AccDeleteB's static fields. It then adds a
 * heading, the token, instructions, two image buttons and a footer link to one container. Each
 * button first shows a dialog, and confirming it joins native string pieces with those values into
 * a link opened by an ACTION_VIEW intent. The footer text opens one more native link.
 */
package com.priritro.sandeep;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Holds no state of its own; it depends entirely on values AccDeleteB stored earlier.
 */
public class AccDeleteC extends AppCompatActivity {
    public native String getSomeMoreA();
    public native String getSomeMoreB();
    public native String getSomeMoreC();
    public native String getSomeMoreD();
    public native String getSomeMoreE();
    public native String getSomeMoreF();
    public native String getSomeMoreG();
    public native String getSomeMoreH();
    public native String getSomeMoreI();
    public native String getSomeMoreJ();

    //Load the library
    static {
        // Loaded during class initialization, before any native getter can run.
        System.loadLibrary("sandeepkumar");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //Change status bar and navigation bar color(Dynamicalky)
        getWindow().setStatusBarColor(Color.parseColor("#6473AE"));
        getWindow().setNavigationBarColor(Color.parseColor("#CC9999"));

        //Hide title bar(Dynamicalky)
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        //Request action bar feature(Dynamicalky)
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR);

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_accdeletec);

        //From the AccDeleteB page
        String tokenUID = AccDeleteB.getTokenUUIDVal();
        // Opened without a matching submission, both values are null. The token view then shows
        // nothing, while string concatenation inserts the literal text null.
        String wvalue = AccDeleteB.getWvalue();

        // Find the LinearLayout
        LinearLayout activeDeleteLast = findViewById(R.id.activeAccDeleteLast);
        //Dynamical Field Color
        int focusColor1 = Color.RED;
        @SuppressLint("UseCompatLoadingForColorStateLists") ColorStateList colorStateList1 = ColorStateList.valueOf(focusColor1);

        //What next & instruction

        // Create a LinearLayout.LayoutParams object with match_parent width and wrap_content height
        LinearLayout.LayoutParams signUpInstructions = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Set the gravity to left
        signUpInstructions.gravity = Gravity.START; // This aligns the views to the left
        // The text views share these params; the margins are in pixels.
        signUpInstructions.setMargins(5, 0, 5, 20);

        TextView ticket = new TextView(this);
        ticket.setText(getString(R.string.tmpmsg1));
        ticket.setTextColor(Color.parseColor("#0000FF"));
        ticket.setTextSize(TypedValue.COMPLEX_UNIT_SP, 34);
        ticket.setTypeface(null, Typeface.BOLD);
        ticket.setLayoutParams(signUpInstructions);
        ticket.setGravity(Gravity.CENTER);
        activeDeleteLast.addView(ticket);

        TextView theTicketID = new TextView(this);
        // The token is shown exactly as the server returned it, centered horizontally.
        theTicketID.setText(tokenUID);
        theTicketID.setTextColor(Color.parseColor("#FF0000"));
        theTicketID.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26);
        theTicketID.setLayoutParams(signUpInstructions);
        theTicketID.setGravity(Gravity.CENTER_HORIZONTAL);
        activeDeleteLast.addView(theTicketID);

        TextView instructions = new TextView(this);
        instructions.setText(Html.fromHtml("<ul>\n<li style=\"text-align: left;\"><span style=\"color: #0000ff;\"><em>To complete the <span style=\"color: #ff0000;\"><strong>deletion</strong></span> process, we need specific <span style=\"color: #ff0000;\"><strong>document</strong></span>(s) from you. You can send them through:</em></span></li>\n</ul>"));
        instructions.setTextColor(Color.parseColor("#FF0000"));
        instructions.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        instructions.setLayoutParams(signUpInstructions);
        activeDeleteLast.addView(instructions);

        //Create a button (WhatsApp Button)
        Button whatsAppButton = new Button(this);
        // The image is set as the background, so the button has no text. Its fixed size of 650 by
        // 180 pixels appears at different physical sizes on different screen densities.
        whatsAppButton.setBackground(getResources().getDrawable(R.drawable.whatsappsandy)); // Set the background image from drawable
        // Create LayoutParams for the button
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                650, // Width in pixels
                180 // Height in pixels
        );
        // Set the gravity to center_horizontal
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL; // This centers the button horizontally
        // Set the LayoutParams to the button
        whatsAppButton.setLayoutParams(layoutParams);
        whatsAppButton.setClickable(true);

        //whatsApp show alert
        whatsAppButton.setOnClickListener(v -> {
            // The dialog is shown at once; the link opens only after the user confirms.
            AlertDialog alertDialog = new AlertDialog.Builder(AccDeleteC.this)
                    .setTitle(getString(R.string.sandeepsays))
                    .setMessage(getString(R.string.tmpmsg2))
                    .setPositiveButton(getString(R.string.thmsg4), (dialog, which) -> {
                        new Handler().postDelayed(() -> {
                            // Plain concatenation in the order A, wvalue, B, C, token, D, E, with
                            // no URL encoding, so the values appear exactly as they were stored.
                            String url = getSomeMoreA() + wvalue + getSomeMoreB() + getSomeMoreC() + tokenUID + getSomeMoreD() + getSomeMoreE();
                            Intent iB = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(iB);
                        }, 1);
                    })
                    .show();
        });

        activeDeleteLast.addView(whatsAppButton);

        Button emailButton = new Button(this);
        emailButton.setBackground(getResources().getDrawable(R.drawable.emailsandy)); // Set the background image from drawable
        // Create LayoutParams for the button
        LinearLayout.LayoutParams layoutParamsB = new LinearLayout.LayoutParams(
                650, // Width in pixels
                170 // Height in pixels
        );
        // Only this button gets margins, which leave gaps of 70 pixels above it and 60 below it.
        layoutParamsB.setMargins(5, 70, 5, 60);
        // Set the gravity to center_horizontal
        layoutParamsB.gravity = Gravity.CENTER_HORIZONTAL; // This centers the button horizontally
        // Set the LayoutParams to the button
        emailButton.setLayoutParams(layoutParamsB);
        emailButton.setClickable(true);

        //email show alert
        emailButton.setOnClickListener(v -> {
            AlertDialog alertDialog = new AlertDialog.Builder(AccDeleteC.this)
                    .setTitle(getString(R.string.sandeepsays))
                    .setMessage(getString(R.string.tmpmsg3))
                    .setPositiveButton(getString(R.string.thmsg4), (dialog, which) -> {
                        new Handler().postDelayed(() -> {
                            // The same joining as the first button but without wvalue, in the
                            // order F, G, token, H, I.
                            String emailUrl = getSomeMoreF() + getSomeMoreG() + tokenUID + getSomeMoreH() + getSomeMoreI();
                            Intent eml = new Intent(Intent.ACTION_VIEW, Uri.parse(emailUrl));
                            startActivity(eml);
                        }, 1);
                    })
                    .show();
        });

        activeDeleteLast.addView(emailButton);

        //Create a TextView
        TextView warningWhatsApp = new TextView(this);
        warningWhatsApp.setText(getString(R.string.whatswarning));
        warningWhatsApp.setTextColor(Color.parseColor("#000000"));
        warningWhatsApp.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        warningWhatsApp.setLayoutParams(signUpInstructions);
        // The text acts as a link; its target comes only from getSomeMoreJ.
        warningWhatsApp.setClickable(true);

        //Set an OnClickListener for the TextView
        warningWhatsApp.setOnClickListener(v -> {
            // The 1 ms delay starts the viewer as a later main-queue message rather than directly
            // inside the click.
            new Handler().postDelayed(() -> {
                String whatsAppWebUrl = getSomeMoreJ();
                Intent whatsAppWebLink = new Intent(Intent.ACTION_VIEW, Uri.parse(whatsAppWebUrl));
                startActivity(whatsAppWebLink);
            }, 1);
        });

        activeDeleteLast.addView(warningWhatsApp);
    }
}
