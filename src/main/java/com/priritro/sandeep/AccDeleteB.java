/*
 * Collects account-deletion details on a form built entirely in code and submits them. onCreate
 * adds instructions, three typed fields, two pick-only fields and a submit button to one
 * container. Tapping the course field fetches options over a pinned connection on a worker thread
 * and shows them in a chooser, while gender uses three fixed resource strings. Submit validates
 * the fields in a fixed order and posts them as JSON from a worker thread. On a matching status
 * value it stores the returned token and second value in static fields, which AccDeleteC reads
 * after it is started.
 */
package com.priritro.sandeep;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.text.method.TextKeyListener;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;

import okhttp3.CertificatePinner;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The static fields below outlive any single instance and carry the submit result to AccDeleteC.
 */
public class AccDeleteB extends AppCompatActivity {

    /**
     * Builds the pinner from native strings before onCreate; the static block guarantees the
     * library is already loaded.
     */
    public AccDeleteB() {
        certPinA = new CertificatePinner.Builder().add(getCertA(), getCertB()).build();
    }

    //Load the library
    static {
        // Loaded during class initialization, before the constructor calls any native method.
        System.loadLibrary("sandeepkumar");
    }

    /**
     * All endpoints, user agents and JSON key names come from the native library. getSyCouUrl and
     * getUserAgentTTB serve the course list, getLolUrl and getUserAgentTTA the submission, getSen*
     * name the request keys and getPull* the reply keys.
     */
    public native String getSyCouUrl();
    public native String getUserAgentTTB();
    public native String getSomeMoreA();
    public native String getLolUrl();
    public native String getUserAgentTTA();
    public native String getSenB();
    public native String getSenC();
    public native String getSenE();
    public native String getSenF();
    public native String getSenH();
    public native String getPullA();
    public native String getPullB();
    public native String getPullC();
    public native String getCertA();
    public native String getCertB();

    /**
     * Shared by both clients built in this activity, the course fetch and the submission.
     */
    CertificatePinner certPinA;

    //For course
    private static ArrayList<String> subjectArray = new ArrayList<>();

    /**
     * Written from the submit reply and read by AccDeleteC. Because it is static, it keeps its
     * last value across instances and is null until a matching reply arrives.
     */
    private static String wvalue;

    public static String getWvalue() {
        return wvalue;
    }

    /**
     * Called on the main thread just before AccDeleteC is started, so the next screen reads the
     * new value.
     */
    public static void setWvalue(String wvalue) {
        AccDeleteB.wvalue = wvalue;
    }

    /**
     * Token from the submit reply, displayed by AccDeleteC and placed into its links; it has the
     * same static lifetime as wvalue.
     */
    private static String tokenUUIDVal ;

    public static String getTokenUUIDVal() {
        return tokenUUIDVal;
    }

    public static void setTokenUUIDVal(String tokenUUIDVal) {
        AccDeleteB.tokenUUIDVal = tokenUUIDVal;
    }

    /**
     * Window features are requested before super.onCreate and setContentView. Views are then added
     * to the container in their on-screen order.
     */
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

        setContentView(R.layout.activity_accdeleteb);

        // Find the LinearLayout
        LinearLayout deleteLay = findViewById(R.id.accdeleteContainer);
        //Dynamical Field Color
        int focusColor1 = Color.RED;
        // One red tint list is shared by the underline of every field.
        @SuppressLint("UseCompatLoadingForColorStateLists") ColorStateList colorStateList1 = ColorStateList.valueOf(focusColor1);

        // Create a LinearLayout.LayoutParams object with match_parent width and wrap_content height
        LinearLayout.LayoutParams signUpInstructions = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        // Set the gravity to left
        signUpInstructions.gravity = Gravity.START; // This aligns the EditText to the left
        // This one params object is reused by every view below except none, so editing it changes
        // all their gravity and margins; the margins are in pixels.
        signUpInstructions.setMargins(5, 0, 0, 30);

        //TheInstruction
        TextView instructions = new TextView(this);
        // The markup is turned into styled text once at creation. The plain color set next applies
        // only where the markup sets no color of its own.
        instructions.setText(Html.fromHtml("<p style=\"text-align: center;\"><strong><span style=\"color: #0000ff;\"><span style=\"color: #ff0000;\">Instructions</span><span style=\"color: #0000ff;\">:-</span></span></strong></p>\n<p style=\"text-align: center;\"><span style=\"text-decoration: underline; color: #ff0000;\">Fill out this&nbsp;form</span></p>\n<ul>\n<li>Enter the Email, Registration number, and Mobile number manually.</li>\n  <li>Simply select the Course and Gender from the available options.</li>\n</ul>"));
        instructions.setTextColor(Color.parseColor("#0000FF"));
        instructions.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        instructions.setLayoutParams(signUpInstructions);
        deleteLay.addView(instructions);

        // Create an editText for Email
        EditText emailVal = new EditText(this);
        emailVal.setHint(getString(R.string.signuphintb));
        emailVal.setLayoutParams(signUpInstructions);
        // Set the dynamic color
        emailVal.setBackgroundTintList(colorStateList1);
        emailVal.setHintTextColor(Color.parseColor("#0000FF"));
        emailVal.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        emailVal.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        emailVal.setSingleLine(true);
        InputFilter[] filterEmail = new InputFilter[1];
        // The filter caps the address at 90 characters, and it also truncates pasted text.
        filterEmail[0] = new InputFilter.LengthFilter(90);
        emailVal.setFilters(filterEmail);
        // Key listener with no auto-capitalization and no auto-text, so the address stays exactly
        // as typed.
        KeyListener editTextEmail = new TextKeyListener(TextKeyListener.Capitalize.NONE, false);
        emailVal.setKeyListener(editTextEmail);
        deleteLay.addView(emailVal);

        // Create an editText for RegistrationID
        EditText registrationNumberRaw = new EditText(this);
        registrationNumberRaw.setHint(getString(R.string.signuphintc));
        registrationNumberRaw.setLayoutParams(signUpInstructions);
        // Set the dynamic color
        registrationNumberRaw.setBackgroundTintList(colorStateList1);
        registrationNumberRaw.setHintTextColor(Color.parseColor("#0000FF"));
        registrationNumberRaw.setInputType(InputType.TYPE_CLASS_TEXT);
        registrationNumberRaw.setSingleLine(true);
        //Limit the length of the registration number
        InputFilter[] filter = new InputFilter[1];
        // Registration numbers stop at 50 characters, including pasted text.
        filter[0] = new InputFilter.LengthFilter(50);
        registrationNumberRaw.setFilters(filter);
        //Capitalize all characters while typing
        KeyListener editText = new TextKeyListener(TextKeyListener.Capitalize.CHARACTERS, true);
        registrationNumberRaw.setKeyListener(editText);
        registrationNumberRaw.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        deleteLay.addView(registrationNumberRaw);

        // Create an editText for mobile
        EditText mobile = new EditText(this);
        mobile.setHint(getString(R.string.signuphinte));
        mobile.setLayoutParams(signUpInstructions);
        // Set the dynamic color
        mobile.setBackgroundTintList(colorStateList1);
        mobile.setHintTextColor(Color.parseColor("#0000FF"));
        mobile.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        mobile.setInputType(InputType.TYPE_CLASS_NUMBER);
        mobile.setSingleLine(true);
        InputFilter[] mobVal = new InputFilter[1];
        // Validation later requires exactly ten digits. Because this filter stops input at ten,
        // only shorter entries can fail the length check.
        mobVal[0] = new InputFilter.LengthFilter(10);
        mobile.setFilters(mobVal);
        deleteLay.addView(mobile);

        // Create an editText for course
        EditText course = new EditText(this);
        course.setHint(getString(R.string.signuphintf));
        course.setLayoutParams(signUpInstructions);
        // Set the dynamic color
        course.setBackgroundTintList(colorStateList1);
        course.setHintTextColor(Color.parseColor("#0000FF"));
        course.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);

        // Not focusable, so the keyboard does not appear
        course.setFocusable(false);
        // Clickable but not focusable, so a tap reaches the listener without raising the keyboard,
        // and the text can only come from the chooser.
        course.setClickable(true);

        // Set an OnClickListener
        course.setOnClickListener(v -> {
            // Each tap starts a fresh thread and fetches the list again; nothing cancels an
            // earlier fetch.
            Thread subB = new Thread(() -> {
                String userAgentST = getUserAgentTTB();
                String url = getSyCouUrl();
                OkHttpClient.Builder builder = new OkHttpClient.Builder();
                builder.certificatePinner(certPinA);
                OkHttpClient client = builder.build();
                Request requestSubject = new Request.Builder().url(url).header("User-Agent", userAgentST).build();
                try {
                    Response response = client.newCall(requestSubject).execute();
                    String subData = response.body().string();
                    // The body is parsed as a JSON array whose elements are each read as strings;
                    // for example, ["A","B"] becomes a two-item list.
                    JSONArray jsonArray = new JSONArray(subData);
                    String[] array = new String[jsonArray.length()];

                    for (int i = 0; i < jsonArray.length(); i++) {
                        array[i] = jsonArray.getString(i);
                    }

                    // The static list is replaced only after the whole array parses. On any
                    // failure it keeps its previous contents, which start empty.
                    subjectArray = new ArrayList<>(Arrays.asList(array));
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }

                // Dialogs must be built on the UI thread, so the chooser is posted to the main
                // looper.
                Handler mainHandler1 = new Handler(Looper.getMainLooper());
                mainHandler1.post(() -> {
                    // Copied into an array so the click handler indexes exactly the items that
                    // were shown.
                    String[] selectSubjects = subjectArray.toArray(new String[0]);

                    AlertDialog.Builder courseVal = new AlertDialog.Builder(AccDeleteB.this);
                    courseVal.setTitle(getString(R.string.coursnotfound));

                    courseVal.setItems(selectSubjects, (dialog, which) -> {
                        // Get the clicked item and set it as the text of the EditText
                        String selectedItem = selectSubjects[which];
                        course.setText(selectedItem);
                    });
                    courseVal.show();
                });
            });
            subB.start();
        });

        deleteLay.addView(course);


        //Gender val
        EditText gender = new EditText(this);
        gender.setHint(getString(R.string.signuphinti));
        gender.setLayoutParams(signUpInstructions);
        // Set the dynamic color
        gender.setBackgroundTintList(colorStateList1);
        gender.setHintTextColor(Color.parseColor("#0000FF"));
        gender.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);

        gender.setFocusable(false);
        gender.setClickable(true);
        // The gender options are three fixed string resources, so no network call is needed.
        gender.setOnClickListener(v -> {
            //gender Array
            String[] genders = {getString(R.string.gendera), getString(R.string.genderb), getString(R.string.genderc)};

            AlertDialog.Builder genderVal = new AlertDialog.Builder(AccDeleteB.this);
            genderVal.setTitle(getString(R.string.gendnotfound));

            genderVal.setItems(genders, (dialog, which) -> {
                // Get the clicked item and set it as the text of the EditText
                String selectedItem = genders[which];
                gender.setText(selectedItem);
            });
            genderVal.show();
        });

        deleteLay.addView(gender);


        //Whatever Button
        Button whencertificationActivity = new Button(this);
        whencertificationActivity.setBackgroundResource(R.drawable.button_cornerstyle_one);
        whencertificationActivity.setAllCaps(false);
        whencertificationActivity.setTextColor(Color.BLUE);
        whencertificationActivity.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        // One button starts the whole validate-and-submit sequence.
        whencertificationActivity.setText(getString(R.string.whatevera));
        whencertificationActivity.setLayoutParams(signUpInstructions);

        //On Click

        whencertificationActivity.setOnClickListener(v -> {
            // Validation runs as a 1 ms delayed main-thread message rather than directly inside
            // the click.
            new Handler().postDelayed(() -> {
                // Clearing every error first ensures that only the field failing this time shows a
                // message.
                emailVal.setError(null);
                registrationNumberRaw.setError(null);
                mobile.setError(null);
                course.setError(null);
                gender.setError(null);

                String email = emailVal.getText().toString();
                String reg = registrationNumberRaw.getText().toString();
                String mob = mobile.getText().toString();
                String getCourse = course.getText().toString();
                String getGender = gender.getText().toString();

                // The format flags are computed up front but checked only after the matching
                // emptiness test, so an empty field reports missing rather than badly formatted.
                // For example, AB12# passes and AB-12 fails.
                boolean regFormat = !reg.matches("[A-Za-z0-9#]+");
                // Digits only: 9876543210 passes, while 98765x3210 sets the flag.
                boolean moFormat = !mob.matches("[0-9]+");
                // Letters only: a word such as Other passes, while any space, digit or symbol sets
                // the flag.
                boolean checkGender = !getGender.matches("[A-Za-z]+");

                // The checks run top to bottom and stop at the first failure, which gets the error
                // and the focus.
                if (TextUtils.isEmpty(email)) {
                    emailVal.setError(getString(R.string.emailnotfound));
                    emailVal.requestFocus();
                } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    emailVal.setError(getString(R.string.invalidemailformat));
                    emailVal.requestFocus();
                } else if (TextUtils.isEmpty(reg)) {
                    registrationNumberRaw.setError(getString(R.string.registrnumnotfound));
                    registrationNumberRaw.requestFocus();
                } else if (regFormat) {
                    registrationNumberRaw.setError(getString(R.string.correctregformat));
                    registrationNumberRaw.requestFocus();
                } else if (TextUtils.isEmpty(mob)) {
                    mobile.setError(getString(R.string.tendigitneeded));
                    mobile.requestFocus();
                } else if (mob.length() != 10) {
                    mobile.setError(getString(R.string.tendigitneeded));
                    mobile.requestFocus();
                }  else if (moFormat) {
                    mobile.setError(getString(R.string.onlydigits));
                    mobile.requestFocus();
                } else if (TextUtils.isEmpty(getCourse)) {
                    course.setError(getString(R.string.coursnotfound));
                    course.requestFocus();
                }  else if (TextUtils.isEmpty(getGender)) {
                    gender.setError(getString(R.string.gendnotfound));
                    gender.requestFocus();
                } else if (checkGender) {
                    gender.setError(getString(R.string.onlyalphabets));
                    gender.requestFocus();
                }else {
                    // Values are sent as entered, under key names supplied by the native getters.
                    JSONObject jsonObject = new JSONObject();
                    try {
                        jsonObject.put(getSenB(), email);
                        jsonObject.put(getSenC(), reg);
                        jsonObject.put(getSenE(), mob);
                        jsonObject.put(getSenF(), getCourse);
                        jsonObject.put(getSenH(), getGender);

                    } catch (JSONException e) {
                        // put throws only for a null key or a non-finite number; such a failure is
                        // rethrown unchecked rather than shown to the user.
                        throw new RuntimeException(e);
                    }
                    // Serialized on the main thread, so the worker captures only the finished
                    // string.
                    String sendDataStr = jsonObject.toString();
                    // Posted on a separate thread. No reply, a non-2xx status or an empty body
                    // leaves null, and the user is told the server cannot be reached.
                    Thread threadB = new Thread(() -> {
                        String url = getLolUrl();
                        MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
                        String responseData = null;
                        OkHttpClient.Builder builder = new OkHttpClient.Builder();
                        builder.certificatePinner(certPinA);
                        OkHttpClient client = builder.build();
                        // The string is encoded in the charset of the media type, here UTF-8.
                        RequestBody body = RequestBody.create(sendDataStr, mediaType);
                        String userAgentTTA = getUserAgentTTA();
                        Request requestB = new Request.Builder().url(url).header("User-Agent", userAgentTTA).post(body).build();
                        try (Response response = client.newCall(requestB).execute()) {
                            // A non-2xx status joins the failure path, so responseData stays null.
                            if (!response.isSuccessful()) throw new IOException("Unexpected code " + response);
                            String responseBodyB = response.body().string();
                            responseData = responseBodyB.isEmpty() ? null : responseBodyB;
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                        // Effectively final copy for the lambda, since responseData is reassigned
                        // above.
                        String finalResponseData = responseData;
                        Handler mainHandler2 = new Handler(Looper.getMainLooper());
                        mainHandler2.post(() -> {
                            // With no usable reply, a short toast appears and the form stays
                            // filled so the user can submit again.
                            if (finalResponseData == null) {
                                Toast.makeText(getApplicationContext(), getString(R.string.nointernet2), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            try {
                                JSONObject respondData = new JSONObject(finalResponseData);
                                // getString throws if a key is missing. The catch below only logs
                                // it, so the user sees nothing in that case.
                                String ba = respondData.getString(getPullA());
                                String tk = respondData.getString(getPullB());
                                String wVal = respondData.getString(getPullC());

                                // Only a status equal to the native value stores the token and
                                // value and opens AccDeleteC. This screen is not finished, so Back
                                // returns to the filled form.
                                if (Objects.equals(ba, getSomeMoreA()) ) {
                                    setTokenUUIDVal(tk);
                                    setWvalue(wVal);
                                    Intent intent = new Intent(AccDeleteB.this, AccDeleteC.class);
                                    startActivity(intent);
                                } else {
                                    // Any other status shows a dialog whose button only dismisses
                                    // it.
                                    new androidx.appcompat.app.AlertDialog.Builder(AccDeleteB.this)
                                            .setTitle(getString(R.string.sandeepsays))
                                            .setMessage(getString(R.string.whateverb))
                                            .setPositiveButton(getString(R.string.thmsg4), (dialog, which) -> {
                                            }).show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        });
                    });
                    // Every valid submit starts its own thread, so repeated taps send repeated
                    // requests.
                    threadB.start();
                }
            }, 1);
        });
        // The button is added last, below all five fields.
        deleteLay.addView(whencertificationActivity);
    }
}
