/*
 * Shows the login form, or goes straight to FourthActivity when SharedPrefManager already reports
 * a logged-in session. onCreate picks a layout and text sizes from the screen width in dp, keeps
 * the sizes in static fields, then builds five tappable text links under the form. One link
 * switches the password field to a ten-digit numeric mode, recorded in the static
 * TeacherLoginMode. userLogin checks both fields and posts them on a background AsyncTask, then
 * parses the JSON reply on the main thread. The reply leads to ActivateAccB, to a message, or to
 * saving a User and opening FourthActivity, with native methods supplying the addresses and JSON
 * and request keys.
 */
package com.priritro.sandeep;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ThirdActivity extends AppCompatActivity {

    /**
     * Bound in onCreate after setContentView, so they are null until a layout is set; userLogin
     * and the link handlers read, clear and mark errors on them.
     */
    EditText editTextUsername,editTextPassword;

    /**
     * Static copies of the typed email and password, set just before ActivateAccB is started and
     * exposed through the static getters; being static they outlive this instance and keep their
     * values until overwritten.
     */
    private static String valuePass1,valuePass2;

    public static String getValuePass1() {
        return valuePass1;
    }

    public static void setValuePass1(String valuePass1) {
        ThirdActivity.valuePass1 = valuePass1;
    }

    public static String getValuePass2() {
        return valuePass2;
    }

    public static void setValuePass2(String valuePass2) {
        ThirdActivity.valuePass2 = valuePass2;
    }

    /**
     * Implemented in the sandeepkumar library loaded below: getOfficialSite gives the address
     * opened from the logo, getLogin the address posted to, and the getSomeMore methods give the
     * username prefill and the JSON and form keys.
     */
    public native String getOfficialSite();
    public native String getLogin();
    public native String getSomeMoreA();
    public native String getSomeMoreB();
    public native String getSomeMoreC();
    public native String getSomeMoreD();
    public native String getSomeMoreE();
    public native String getSomeMoreF();
    public native String getSomeMoreG();
    public native String getSomeMoreH();
    public native String getSomeMoreI();

    static {
        // Runs once when the class is first used, ahead of onCreate, so every native method is
        // bound before any handler calls it.
        System.loadLibrary("sandeepkumar");
    }

    /**
     * Text sizes in sp set per screen class in onCreate and read back when the links are built;
     * TeacherLoginMode is 0 for the normal form and 1 after the second link switches to ten-digit
     * mode, and as a static it is shared by every instance.
     */
    private static int fontT1,fontT2,fontT3,fontTRefre,TeacherLoginMode=0;

    public static int getFontT1() {
        return fontT1;
    }

    public static void setFontT1(int fontT1) {
        ThirdActivity.fontT1 = fontT1;
    }

    public static int getFontT2() {
        return fontT2;
    }

    public static void setFontT2(int fontT2) {
        ThirdActivity.fontT2 = fontT2;
    }

    public static int getFontT3() {
        return fontT3;
    }

    public static void setFontT3(int fontT3) {
        ThirdActivity.fontT3 = fontT3;
    }

    public static int getFontTRefre() {
        return fontTRefre;
    }

    public static void setFontTRefre(int fontTRefre) {
        ThirdActivity.fontTRefre = fontTRefre;
    }

    public static int getTeacherLoginMode() {
        return TeacherLoginMode;
    }

    public static void setTeacherLoginMode(int teacherLoginMode) {
        TeacherLoginMode = teacherLoginMode;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Bar colours and window features are set before super.onCreate and setContentView,
        // because window features must be requested before any content is added.
        getWindow().setStatusBarColor(Color.parseColor("#6473AE"));
        getWindow().setNavigationBarColor(Color.parseColor("#CC9999"));
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR);
        super.onCreate(savedInstanceState);

        // Reset on every create, including the recreate() done by the first link, so a mode of 1
        // left from an earlier form does not carry over.
        setTeacherLoginMode(0);

        int cWidth, cHeight;
        // Values are in dp, e.g. a 411 x 891 dp phone takes the first branch with layout _cw and
        // 18 sp everywhere, while a 700 dp wide screen gets _mw and 24 sp.
        cWidth = this.getResources().getConfiguration().screenWidthDp;
        cHeight = this.getResources().getConfiguration().screenHeightDp;

        // Layout and font sizes depend on the screen size class
        if (cWidth < 600) {
            setContentView(R.layout.activity_third_cw);
            setFontTRefre(18);
            setFontT1(18);
            setFontT2(18);
            setFontT3(18);
        } else if (cWidth >= 600 && cWidth < 840) {
            setContentView(R.layout.activity_third_mw);
            setFontTRefre(24);
            setFontT1(24);
            setFontT2(24);
            setFontT3(24);
        } else if (cWidth >= 840) {
            setContentView(R.layout.activity_third_ew);
            setFontTRefre(22);
            setFontT1(22);
            setFontT2(24);
            setFontT3(24);
        } else if (cHeight < 480) {
            setContentView(R.layout.activity_third_ch);
            setFontTRefre(18);
            setFontT1(18);
            setFontT2(18);
            setFontT3(18);
        } else if (cHeight >= 480 && cHeight < 900) {
            setContentView(R.layout.activity_third_mh);
            setFontTRefre(22);
            setFontT1(22);
            setFontT2(24);
            setFontT3(24);
        } else if (cHeight >= 900) {
            setContentView(R.layout.activity_third_eh);
            setFontTRefre(22);
            setFontT1(22);
            setFontT2(24);
            setFontT3(24);
        }

        editTextUsername=findViewById(R.id.editTextUser_Is_Em);
        editTextPassword=findViewById(R.id.editTextPassword_Is_Re);

        // finish() takes this screen off the back stack so Back from FourthActivity does not
        // return to the form, and return skips building the links for an activity that is closing.
        if(SharedPrefManager.getInstance(this).isLoggedIn()){
            finish();
            startActivity(new Intent(this, FourthActivity.class));
            return;
        }

        // Each tap calls userLogin, which starts a new UserLogin task only when the input passes
        // its checks.
        findViewById(R.id.buttonLogin).setOnClickListener(view -> {
            userLogin();
        });

        ImageView ivUrl = findViewById(R.id.imageView2);

        ivUrl.setOnClickListener(view -> {
            // The address is fetched from the native library at tap time and opened by whatever
            // app handles ACTION_VIEW for it.
            String url = getOfficialSite();
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(url));
            startActivity(i);
        });

        // The five links are built in code so their sizes follow the per-screen values chosen
        // above; they are added to this container in order t1 to t5.
        LinearLayout linksContainer = findViewById(R.id.thirdact_merged);
        final TextView t1 = new TextView(this);
        t1.setText(R.string.specialinsrefre);
        t1.setTextSize(TypedValue.COMPLEX_UNIT_SP,getFontTRefre());
        t1.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        t1.setTypeface(null,Typeface.BOLD);
        t1.setGravity(Gravity.CENTER_HORIZONTAL);
        t1.setTextColor(getResources().getColor(R.color.black));
        // Clears both fields and their errors and returns to normal mode; setText(null) leaves a
        // TextView empty.
        t1.setOnClickListener(view -> {
            editTextUsername.setError(null);
            editTextPassword.setError(null);
            editTextUsername.setText(null);
            editTextPassword.setText(null);
            setTeacherLoginMode(0);
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle(getString(R.string.sandeepsays));
            alertDialog.setMessage(getString(R.string.thmsgrefre));
            alertDialog.setPositiveButton(getString(R.string.thmsg3), null);
            // The form is rebuilt once the message is closed, so the message stays until then.
            alertDialog.setOnDismissListener(dialog -> recreate());

            alertDialog.create().show();
        });

        final TextView t2 = new TextView(this);
        t2.setText(R.string.specialins1);
        t2.setTextSize(TypedValue.COMPLEX_UNIT_SP,getFontT1());
        t2.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        t2.setTypeface(null,Typeface.BOLD);
        t2.setGravity(Gravity.CENTER_HORIZONTAL);
        t2.setTextColor(getResources().getColor(R.color.black));
        // Switches to ten-digit mode: the username is filled from getSomeMoreA, the password is
        // emptied, limited to ten characters and given a number keypad, and TeacherLoginMode
        // becomes 1 so userLogin requires exactly ten characters.
        t2.setOnClickListener(view -> {
            editTextUsername.setError(null);
            editTextPassword.setError(null);

            editTextUsername.setText(getSomeMoreA());
            AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
            alertDialog.setTitle(getString(R.string.thmsg1));
            alertDialog.setMessage(getString(R.string.thmsg2));
            alertDialog.setPositiveButton(getString(R.string.thmsg3), null);

            alertDialog.create().show();
            editTextPassword.setText("");
            setTeacherLoginMode(1);
            editTextPassword.requestFocus();
            editTextPassword.setHint(getString(R.string.whatevern));
            editTextPassword.setInputType(InputType.TYPE_CLASS_NUMBER);
            InputFilter[] FilterArray = new InputFilter[1];
            // setFilters replaces any filters already on the field, so this ten-character limit is
            // the only one and input beyond ten characters is dropped.
            FilterArray[0] = new InputFilter.LengthFilter(10);
            editTextPassword.setFilters(FilterArray);

            // The field was emptied just above, so pass is the empty string, its length 0 fails
            // the check and the ten-digit error shows at once next to the new hint.
            String pass = editTextPassword.getText().toString();

            if (pass.length() != 10) {
                editTextPassword.setError(getString(R.string.tendigitneeded));
                editTextPassword.requestFocus();
            } else {
                if (TextUtils.isEmpty(pass)) {
                    editTextPassword.setError(getString(R.string.tendigitneeded));
                    editTextPassword.requestFocus();
                }
            }
        });

        final TextView t3 = new TextView(this);
        t3.setText(R.string.specialins2);
        t3.setTextSize(TypedValue.COMPLEX_UNIT_SP,getFontT2());
        t3.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        t3.setTextColor(Color.parseColor("#0237BB"));

        // Opens SignUpA on top of this screen without finishing it, so Back returns to the form.
        t3.setOnClickListener(view -> {
            Intent intent = new Intent(this, SignUpA.class);
            startActivity(intent);
        });

        final TextView t4 = new TextView(this);
        t4.setText(R.string.specialins3);
        t4.setTextSize(TypedValue.COMPLEX_UNIT_SP,getFontT3());
        t4.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        t4.setTextColor(Color.parseColor("#FF6666"));
        t4.setGravity(Gravity.CENTER_HORIZONTAL);

        // Opens ActivateAccLink; like the sign-up and delete links it leaves this screen on the
        // back stack.
        t4.setOnClickListener(view -> {
            Intent intent = new Intent(this, ActivateAccLink.class);
            startActivity(intent);
        });

        final TextView t5 = new TextView(this);
        t5.setText(R.string.specialins4);
        t5.setTextSize(TypedValue.COMPLEX_UNIT_SP,getFontT3());
        t5.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        t5.setTextColor(Color.parseColor("#FF6666"));
        t5.setGravity(Gravity.CENTER_HORIZONTAL);

        t5.setOnClickListener(view -> {
            Intent intent = new Intent(this, AccDeleteA.class);
            startActivity(intent);
        });

        // One LayoutParams object is shared by all five links: wrap-content size, weight 4, a 60
        // px bottom margin and horizontal centring, so editing it changes every link at once.
        LinearLayout.LayoutParams linkParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,4.0f);
        linkParams.setMargins(0,0,0,60);
        linkParams.gravity = Gravity.CENTER_HORIZONTAL;

        t1.setLayoutParams(linkParams);
        t2.setLayoutParams(linkParams);
        t3.setLayoutParams(linkParams);
        t4.setLayoutParams(linkParams);
        t5.setLayoutParams(linkParams);

        linksContainer.addView(t1);
        linksContainer.addView(t2);
        linksContainer.addView(t3);
        linksContainer.addView(t4);
        linksContainer.addView(t5);
    }

    /**
     * Clears old errors, checks the fields in a fixed order and stops at the first failure with an
     * error and focus on that field, then starts a UserLogin task that posts off the main thread
     * and handles the reply on it.
     */
    private void userLogin() {
        editTextUsername.setError(null);
        editTextPassword.setError(null);
        final String email = editTextUsername.getText().toString();
        final String regnum = editTextPassword.getText().toString();

        // True when regnum has any character outside ASCII letters, digits and #, e.g. "AB12#"
        // gives false and "AB-12" gives true; an empty string also gives true, but the empty check
        // below comes first.
        boolean validchars = !regnum.matches("[A-Za-z0-9#]+");

        // In ten-digit mode the length is checked before anything else, so a short number is
        // flagged even when the email is also empty.
        if (getTeacherLoginMode() == 1) {
            if (editTextPassword.getText().toString().length()!=10) {
                editTextPassword.setError(getString(R.string.tendigitneeded));
                editTextPassword.requestFocus();
                return;
            }
        }

        if (TextUtils.isEmpty(email)) {
            editTextUsername.setError(getString(R.string.emailnotfound));
            editTextUsername.requestFocus();
            return;
        } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            editTextUsername.setError(getString(R.string.invalidemailformat));
            editTextUsername.requestFocus();
            return;
        } else if (TextUtils.isEmpty(regnum)) {
            editTextPassword.setError(getString(R.string.registrnumnotfound));
            editTextPassword.requestFocus();
            return;

        } else if (validchars) {
            editTextPassword.setError(getString(R.string.correctregformat));
            editTextPassword.requestFocus();
            return;
        }

        // Local class, so it captures the final email and regnum and holds a reference to this
        // activity, whose views it uses in onPreExecute and onPostExecute.
        class UserLogin extends AsyncTask<Void, Void, String> {

            ProgressBar progressBar;

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // Looked up in the current layout and shown on the main thread before
                // doInBackground begins.
                progressBar = findViewById(R.id.progressBar);
                progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                progressBar.setVisibility(View.GONE);
                // A missing key, a value of the wrong type or a reply that is not JSON lands in
                // the catch, which prints the trace and leaves the user on the form with the
                // spinner hidden.
                try {
                    JSONObject obj = new JSONObject(s);

                    if (!obj.getBoolean(getSomeMoreB())) {

                        if(obj.getString(getSomeMoreC()).equals(getSomeMoreD())){
                            // Read from the fields again rather than from the captured email and
                            // regnum; they differ only if the user edited the fields while the
                            // request ran.
                            setValuePass1(editTextUsername.getText().toString());
                            setValuePass2(editTextPassword.getText().toString());
                            Intent activateb = new Intent(ThirdActivity.this,ActivateAccB.class);
                            startActivity(activateb);
                            // The account is not active yet: it is not stored as logged in.
                            return;
                        } else {
                            AlertDialog.Builder alertDialog = new AlertDialog.Builder(ThirdActivity.this);
                            alertDialog.setTitle(getString(R.string.sandeepsays));
                            alertDialog.setMessage(obj.getString(getSomeMoreC()));
                            alertDialog.setPositiveButton(getString(R.string.thmsg4), (dialog, which) -> {});
                            alertDialog.show();
                        }

                        // Id, name, email and regnum come from the nested object under these
                        // native keys, in the constructor's order; a missing id or one that is not
                        // a number throws JSONException.
                        JSONObject userJson = obj.getJSONObject(getSomeMoreE());
                        User user = new User(
                                userJson.getInt(getSomeMoreF()),
                                userJson.getString(getSomeMoreG()),
                                userJson.getString(getSomeMoreH()),
                                userJson.getString(getSomeMoreI())
                        );

                        // Saved through the application context, then finish() drops this screen
                        // before FourthActivity starts so Back does not lead to the login form.
                        SharedPrefManager.getInstance(getApplicationContext()).userLogin(user);
                        finish();
                        startActivity(new Intent(getApplicationContext(), FourthActivity.class));
                    } else {
                        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ThirdActivity.this);
                        alertDialog.setTitle(getString(R.string.sandeepsays));
                        alertDialog.setMessage(getString(R.string.whatevero));
                        alertDialog.setPositiveButton(getString(R.string.whateverp), null);

                        alertDialog.create().show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            protected String doInBackground(Void... voids) {
                RequestHandler requestHandler = new RequestHandler();

                HashMap<String, String> params = new HashMap<>();
                params.put(getSomeMoreH(), email);
                params.put(getSomeMoreI(), regnum);

                return requestHandler.sendPostRequest(getLogin(), params);
            }
        }

        // A new task for each login, because an AsyncTask instance can be executed only once.
        UserLogin ul = new UserLogin();
        ul.execute();
    }

}
