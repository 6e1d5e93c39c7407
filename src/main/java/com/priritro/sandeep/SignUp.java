/*
 * Builds a student registration form in code, checks it, and posts it as JSON to a server, then
 * routes the user by the reply. onCreate adds a heading, nine input fields and a submit button to
 * one container; five fields cannot take focus and are filled through pickers or lists, one of
 * which fetches its choices over the network on a worker thread. The submit button checks the
 * fields in screen order, stopping at the first problem, then builds a JSON object whose keys come
 * from native methods and sends it from a worker thread. Both network calls use a client carrying
 * the certificate pin built in the constructor, and their results are posted back to the main
 * thread before any view or dialog is touched. A parsed reply whose status value matches a
 * native-supplied value stores two returned strings in static fields and leads to ActivateAccA; a
 * parsed reply with any other status closes the screen after a dialog.
 */
package com.priritro.sandeep;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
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
import android.text.method.TextKeyListener;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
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

public class SignUp extends AppCompatActivity {

    /**
     * Course names from the last successful load, shared by every SignUp instance in the process;
     * a failed load leaves the earlier list in place (empty at first), and the course dialog shows
     * whatever is here.
     */
    private static ArrayList<String> subjectArray = new ArrayList<>();
    /**
     * Built once per activity in the constructor and attached to each OkHttpClient this class
     * creates, so a server whose certificate chain lacks the pin makes the call fail with an
     * IOException.
     */
    CertificatePinner certPinA;

    /**
     * Within this class it is set only after a sign-up reply whose status matches, from the value
     * under getPullD's key; being static, it outlives this activity once it finishes and
     * ActivateAccA starts.
     */
    private static String wvalue;

    public static String getWvalue() {
        return wvalue;
    }
    public static void setWvalue(String wvalue) {
        SignUp.wvalue = wvalue;
    }

    /**
     * Set in the same branch as wvalue, from the value under getPullC's key, and kept static for
     * the same reason.
     */
    private static String tokenUUIDVal;
    public static String getTokenUUIDVal() {
        return tokenUUIDVal;
    }
    public static void setTokenUUIDVal(String tokenUUIDVal) {
        SignUp.tokenUUIDVal = tokenUUIDVal;
    }

    static {
        // Runs once when the class is loaded, before any constructor, so the native methods called
        // while building certPinA are already bound; a missing library makes loading fail with an
        // UnsatisfiedLinkError.
        System.loadLibrary("sandeepkumar");
    }

    // Host pattern and pin both come from the native library
    public SignUp() { certPinA = new CertificatePinner.Builder()
            .add(getCertA(),  getCertB())
            .build(); }
    /**
     * The natives below supply the request URLs and User-Agent headers, the JSON keys for sending
     * (getSenA to getSenH) and reading (getPullA to getPullD), the reply values compared against
     * (getSomeMoreA and getSomeMoreB) and the pin; none of these values is checked in Java.
     */
    public native String getUserAgentTTA();
    public native String getLolUrl();
    public native String getUserAgentTTB();
    public native String getSyCouUrl();
    public native String getSenA();
    public native String getSenB();
    public native String getSenC();
    public native String getSenD();
    public native String getSenE();
    public native String getSenF();
    public native String getSenG();
    public native String getSenH();
    public native String getSomeMoreA();
    public native String getSomeMoreB();
    public native String getPullA();
    public native String getPullB();
    public native String getPullC();
    public native String getPullD();
    public native String getCertA();
    public native String getCertB();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().setStatusBarColor(Color.parseColor("#6473AE"));
        getWindow().setNavigationBarColor(Color.parseColor("#CC9999"));
        // Window features must be requested before content is set, which is why these calls come
        // ahead of setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_signup);
        // Every view below is created in code and appended to this container in order, so the
        // order of the addView calls is the order on screen.
        LinearLayout parentLayoutA = findViewById(R.id.signupContainer);
        ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor("#FF0000"));
        LinearLayout.LayoutParams textViewParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        textViewParams.gravity = Gravity.START;
        textViewParams.setMargins(5,0,0,30);
        TextView textViewA =  new TextView(this);
        textViewA.setText(Html.fromHtml("<p style=\"text-align: center;\"><span style=\"text-decoration: underline; color: #ff0000;\">Fill out this&nbsp;hassle-free form</span></p>\n" +
                "<ul>\n" +
                "<li>Enter the Name, Email, Registration No., Mobile No. manually & the rest from available options.</li></ul>"));
        textViewA.setTextColor(Color.parseColor("#0000FF"));
        textViewA.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        textViewA.setLayoutParams(textViewParams);
        parentLayoutA.addView(textViewA);
        // One LayoutParams object shared by all nine fields and the submit button; changing it
        // changes the margins and gravity of all of them.
        LinearLayout.LayoutParams editTextParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        editTextParams.gravity = Gravity.START;
        editTextParams.setMargins(5,0,0,30);
        EditText editTextA = new EditText(this);
        editTextA.setHint(getString(R.string.signuphinta));
        editTextA.setLayoutParams(editTextParams);
        editTextA.setBackgroundTintList(colorStateList);
        editTextA.setHintTextColor(Color.parseColor("#0000FF"));
        editTextA.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        // maxLength and filters are reused for later fields, but each field receives its own
        // array, so reassigning them does not change the caps already set: 100 for the name, 90
        // for the email, 50 for the registration number, 10 for the mobile.
        int maxLength = 100;
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(maxLength);
        editTextA.setFilters(filters);
        editTextA.setInputType(InputType.TYPE_CLASS_TEXT);
        editTextA.setSingleLine(true);
        // Capitalises the first letter of each word as it is typed; the submit check later accepts
        // only letters, digits and spaces here.
        editTextA.setKeyListener(new TextKeyListener(TextKeyListener.Capitalize.WORDS, true));
        parentLayoutA.addView(editTextA);
        EditText editTextB = new EditText(this);
        editTextB.setHint(getString(R.string.signuphintb));
        editTextB.setLayoutParams(editTextParams);
        editTextB.setBackgroundTintList(colorStateList);
        editTextB.setHintTextColor(Color.parseColor("#0000FF"));
        editTextB.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        editTextB.setInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        editTextB.setSingleLine(true);
        maxLength = 90;
        filters = new InputFilter[]{new InputFilter.LengthFilter(maxLength)};
        editTextB.setFilters(filters);
        // No capitalisation or auto-text, since the address must later match
        // Patterns.EMAIL_ADDRESS exactly as typed.
        editTextB.setKeyListener(new TextKeyListener(TextKeyListener.Capitalize.NONE, false));
        parentLayoutA.addView(editTextB);
        EditText editTextC = new EditText(this);
        editTextC.setHint(getString(R.string.signuphintc));
        editTextC.setLayoutParams(editTextParams);
        editTextC.setBackgroundTintList(colorStateList);
        editTextC.setHintTextColor(Color.parseColor("#0000FF"));
        editTextC.setInputType(InputType.TYPE_CLASS_TEXT);
        editTextC.setSingleLine(true);
        maxLength = 50;
        filters = new InputFilter[]{new InputFilter.LengthFilter(maxLength)};
        editTextC.setFilters(filters);
        // Letters are capitalised as typed; the submit check accepts only letters, digits and '#'.
        editTextC.setKeyListener(new TextKeyListener(TextKeyListener.Capitalize.CHARACTERS, true));
        editTextC.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        parentLayoutA.addView(editTextC);
        EditText editTextD = new EditText(this);
        editTextD.setHint(getString(R.string.signuphintd));
        editTextD.setLayoutParams(editTextParams);
        editTextD.setBackgroundTintList(colorStateList);
        editTextD.setHintTextColor(Color.parseColor("#0000FF"));
        editTextD.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        // Not focusable, so a tap opens the date picker instead of a keyboard and the field is
        // filled only through the picker.
        editTextD.setFocusable(false);
        editTextD.setClickable(true);
        editTextD.setOnClickListener(v -> {
            // The dialog opens on the same fixed year, month index and day on every tap, not on
            // the date already in the field.
            DatePickerDialog datePickerDialog = new DatePickerDialog(
                    this,
                    (view, year, month, dayOfMonth) -> {
                        // The picker's month is zero-based, so one is added: day 5 of month index
                        // 0 in year Y is stored as 5-1-Y, with no zero padding.
                        String selectedDate = dayOfMonth + "-" + (month + 1) + "-" + year;
                        editTextD.setText(selectedDate);
                    },
                    2001, 6, 10
            );
            datePickerDialog.show();
        });
        parentLayoutA.addView(editTextD);
        EditText editTextE = new EditText(this);
        editTextE.setHint(getString(R.string.signuphinte));
        editTextE.setLayoutParams(editTextParams);
        editTextE.setBackgroundTintList(colorStateList);
        editTextE.setHintTextColor(Color.parseColor("#0000FF"));
        editTextE.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        // Digit keyboard and a ten-character cap; the submit check still rejects a leading zero or
        // fewer than ten characters.
        editTextE.setInputType(InputType.TYPE_CLASS_NUMBER);
        editTextE.setSingleLine(true);
        maxLength = 10;
        filters = new InputFilter[]{new InputFilter.LengthFilter(maxLength)};
        editTextE.setFilters(filters);
        parentLayoutA.addView(editTextE);
        EditText editTextF = new EditText(this);
        editTextF.setHint(getString(R.string.signuphintf));
        editTextF.setLayoutParams(editTextParams);
        editTextF.setBackgroundTintList(colorStateList);
        editTextF.setHintTextColor(Color.parseColor("#0000FF"));
        editTextF.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        editTextF.setFocusable(false);
        editTextF.setClickable(true);
        editTextF.setOnClickListener(v -> {
            // Loads the course list from the server, then offers it as a choice
            Thread courseThread = new Thread(() -> {
                // Each tap starts a new thread and a new client, so repeated taps run parallel
                // loads that each open their own dialog.
                String courseUserAgent = getUserAgentTTB();
                String courseUrl = getSyCouUrl();

                OkHttpClient.Builder builderA = new OkHttpClient.Builder();
                builderA.certificatePinner(certPinA);
                OkHttpClient client = builderA.build();
                Request request = new Request.Builder()
                        .url(courseUrl)
                        .header("User-Agent", courseUserAgent)
                        .build();
                try {
                    // execute blocks this worker thread; the body must be a JSON array, read
                    // element by element as strings.
                    Response response = client.newCall(request).execute();
                    String jsonString = response.body().string();
                    JSONArray jsonArray = new JSONArray(jsonString);
                    String[] subjectArrayJ = new String[jsonArray.length()];
                    for (int i = 0; i < jsonArray.length(); i++) {
                        subjectArrayJ[i] = jsonArray.getString(i);
                    }
                    // The shared list is replaced only after the whole array has been read; an
                    // IOException or JSONException skips this line.
                    subjectArray = new ArrayList<>(Arrays.asList(subjectArrayJ));
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }
                // Dialogs must be built on the main thread, so this is posted to the main Looper,
                // and it is posted whether or not the load succeeded.
                Handler mainHandlerA= new Handler(Looper.getMainLooper());
                mainHandlerA.post(() -> {
                    // The list is copied into an array so the tap handler indexes exactly the
                    // options shown, even if subjectArray is replaced later.
                    String[] courseOptions = subjectArray.toArray(new String[0]);
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setTitle(getString(R.string.coursnotfound));
                    builder.setItems(courseOptions, (dialog, which) -> {
                        String selected = courseOptions[which];
                        editTextF.setText(selected);
                    });
                    builder.show();
                });
            });
            courseThread.start();
        });
        parentLayoutA.addView(editTextF);
        EditText editTextG = new EditText(this);
        editTextG.setHint(getString(R.string.signuphintg));
        editTextG.setLayoutParams(editTextParams);
        editTextG.setBackgroundTintList(colorStateList);
        editTextG.setHintTextColor(Color.parseColor("#0000FF"));
        editTextG.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        editTextG.setFocusable(false);
        editTextG.setClickable(true);
        editTextG.setOnClickListener(v -> {
            // Offers years from fifty before to ten after the current year, starting on the
            // current year: with current year Y the range is Y-50 to Y+10.
            NumberPicker numberPicker = new NumberPicker(this);
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            numberPicker.setMinValue(year - 50);
            numberPicker.setMaxValue(year + 10);
            numberPicker.setValue(year);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle(getString(R.string.sessanotfound));
            alertDialogBuilder.setView(numberPicker);
            // Only the positive button writes the chosen year; the negative button, with a null
            // listener, just dismisses the dialog.
            alertDialogBuilder.setPositiveButton(getString(R.string.whateverg), (dialog, which) -> {
                int selectedYear = numberPicker.getValue();
                String selectedYearString = String.valueOf(selectedYear);
                editTextG.setText(selectedYearString);
            });
            alertDialogBuilder.setNegativeButton(getString(R.string.whateverh), null);
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        });
        parentLayoutA.addView(editTextG);
        EditText editTextH = new EditText(this);
        editTextH.setHint(getString(R.string.signuphinth));
        editTextH.setLayoutParams(editTextParams);
        editTextH.setBackgroundTintList(colorStateList);
        editTextH.setHintTextColor(Color.parseColor("#0000FF"));
        editTextH.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        editTextH.setFocusable(false);
        editTextH.setClickable(true);
        // Same picker and range as the start-year field, writing to this field instead.
        editTextH.setOnClickListener(v -> {
            NumberPicker numberPicker = new NumberPicker(this);
            Calendar calendar = Calendar.getInstance();
            int year = calendar.get(Calendar.YEAR);
            numberPicker.setMinValue(year - 50);
            numberPicker.setMaxValue(year + 10);
            numberPicker.setValue(year);
            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
            alertDialogBuilder.setTitle(getString(R.string.sessbnotfound));
            alertDialogBuilder.setView(numberPicker);
            alertDialogBuilder.setPositiveButton(getString(R.string.whateverg), (dialog, which) -> {
                int selectedYear = numberPicker.getValue();
                String selectedYearString = String.valueOf(selectedYear);
                editTextH.setText(selectedYearString);
            });
            alertDialogBuilder.setNegativeButton(getString(R.string.whateverh), null);
            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        });
        parentLayoutA.addView(editTextH);
        EditText editTextI = new EditText(this);
        editTextI.setHint(getString(R.string.signuphinti));
        editTextI.setLayoutParams(editTextParams);
        editTextI.setBackgroundTintList(colorStateList);
        editTextI.setHintTextColor(Color.parseColor("#0000FF"));
        editTextI.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        editTextI.setFocusable(false);
        editTextI.setClickable(true);
        editTextI.setOnClickListener(v -> {
            // The submit check requires this field to hold letters only, so an option string
            // containing a space or any other character would block submission.
            String[] genderOptions = {getString(R.string.gendera), getString(R.string.genderb), getString(R.string.genderc)};
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.gendnotfound));
            builder.setItems(genderOptions, (dialog, which) -> {
                String selectedGender = genderOptions[which];
                editTextI.setText(selectedGender);
            });
            builder.show();
        });
        parentLayoutA.addView(editTextI);
        Button buttonA = new Button(this);
        buttonA.setBackgroundResource(R.drawable.button_cornerstyle_one);
        buttonA.setAllCaps(false);
        buttonA.setTextColor(Color.BLUE);
        buttonA.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        buttonA.setText(getString(R.string.whateveri));
        buttonA.setLayoutParams(editTextParams);
        buttonA.setOnClickListener(v -> {
            // Handler() binds to the calling thread's Looper, which is the main thread in a click
            // listener, so the checks run as a task queued 1 ms later on the main thread.
            Handler handlerY = new Handler();
            handlerY.postDelayed(() -> {
                // Earlier errors are cleared first so that only the field failing this time shows
                // one.
                editTextA.setError(null);
                editTextB.setError(null);
                editTextC.setError(null);
                editTextD.setError(null);
                editTextE.setError(null);
                editTextF.setError(null);
                editTextG.setError(null);
                editTextH.setError(null);
                editTextI.setError(null);
                String fullName = editTextA.getText().toString();
                String email = editTextB.getText().toString();
                String regNo = editTextC.getText().toString();
                String dob = editTextD.getText().toString();
                String mobile = editTextE.getText().toString();
                String course = editTextF.getText().toString();
                String sessionStart = editTextG.getText().toString();
                String sessionEnd = editTextH.getText().toString();
                String gender = editTextI.getText().toString();
                // matches() requires the whole string to fit: "Ann Lee 2" passes, "Ann-Lee" fails
                // on the hyphen; an empty string fails every pattern, but the emptiness checks
                // below run first and give their own message.
                boolean fullNameAlfNumErr = !fullName.matches("[a-zA-Z0-9 ]+");
                boolean regNoRegNumErr = !regNo.matches("[A-Za-z0-9#]+");
                boolean mobileNumErr = !mobile.matches("[0-9]+");
                boolean sessionStartNumErr = !sessionStart.matches("[0-9]+");
                boolean sessionEndNumErr = !sessionEnd.matches("[0-9]+");
                boolean genderAlphaErr = !gender.matches("[A-Za-z]+");

                // Fields are checked in screen order and the first failure gets the error and the
                // focus; only when every check passes does the final else build and send anything.
                if (TextUtils.isEmpty(fullName)) {
                    editTextA.setError(getString(R.string.fullnamenotfound));
                    editTextA.requestFocus();
                } else if (fullNameAlfNumErr) {
                    editTextA.setError(getString(R.string.onlyalphnumb));
                    editTextA.requestFocus();

                    } else if (TextUtils.isEmpty(email)) {
                            editTextB.setError(getString(R.string.emailnotfound));
                            editTextB.requestFocus();
                } else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                                editTextB.setError(getString(R.string.invalidemailformat));
                                editTextB.requestFocus();
                    } else if (TextUtils.isEmpty(regNo)) {
                                    editTextC.setError(getString(R.string.registrnumnotfound));
                                    editTextC.requestFocus();
                                } else if (regNoRegNumErr) {
                                    editTextC.setError(getString(R.string.correctregformat));
                                    editTextC.requestFocus();
                                } else if (TextUtils.isEmpty(dob)) {
                                        editTextD.setError(getString(R.string.dobnotfound));
                                        editTextD.requestFocus();
                                    } else if (TextUtils.isEmpty(mobile)) {
                                            editTextE.setError(getString(R.string.tendigitneeded));
                                            editTextE.requestFocus();
                                        } else if (mobile.startsWith("0")) {
                                                editTextE.setError(getString(R.string.tendigitneeded));
                                                editTextE.requestFocus();
                                            } else if (mobile.length() != 10) {
                                                    editTextE.setError(getString(R.string.tendigitneeded));
                                                    editTextE.requestFocus();
                                                } else if (mobileNumErr) {
                                                        editTextE.setError(getString(R.string.onlydigits));
                                                        editTextE.requestFocus();
                                                    } else if (TextUtils.isEmpty(course)) {
                                                                editTextF.setError(getString(R.string.coursnotfound));
                                                                editTextF.requestFocus();
                                                            } else if (TextUtils.isEmpty(sessionStart)) {
                                                                    editTextG.setError(getString(R.string.sessanotfound));
                                                                    editTextG.requestFocus();
                                                                } else if (sessionStartNumErr) {
                                                                        editTextG.setError(getString(R.string.onlydigits));
                                                                        editTextG.requestFocus();
                                                                    } else if (TextUtils.isEmpty(sessionEnd)) {
                                                                            editTextH.setError(getString(R.string.sessbnotfound));
                                                                            editTextH.requestFocus();
                                                                        } else if (sessionEndNumErr) {
                                                                                editTextH.setError(getString(R.string.onlydigits));
                                                                                editTextH.requestFocus();
                                                                            } else if (TextUtils.isEmpty(gender)) {
                                                                                    editTextI.setError(getString(R.string.gendnotfound));
                                                                                    editTextI.requestFocus();
                                                                                } else if (genderAlphaErr) {
                                                                                        editTextI.setError(getString(R.string.onlyalphabets));
                                                                                        editTextI.requestFocus();
                } else{
                    // Each value goes under a key from the native method named beside it;
                    // JSONObject.put replaces an earlier value under an equal key, so two native
                    // keys that coincide leave only the later value.
                    JSONObject signupJson = new JSONObject();
                    try {
                        String nameKey = getSenA();
                        String emailKey = getSenB();
                        String regNoKey = getSenC();
                        String dobKey = getSenD();
                        String mobileKey = getSenE();
                        String courseKey = getSenF();
                        String sessionKey = getSenG();
                        String genderKey = getSenH();
                        signupJson.put(nameKey, fullName); // Student Full Name
                        signupJson.put(emailKey, email); // Student Email
                        signupJson.put(regNoKey, regNo); // Student Reg.No.
                        signupJson.put(dobKey, dob); // Student DoB
                        signupJson.put(mobileKey, mobile); // Student Contact No.
                        signupJson.put(courseKey, course); // Student Course
                        // Start and end years become one value: a start of Y and an end of Z are
                        // sent as "Y-Z".
                        String session = sessionStart + "-" + sessionEnd; // Student Session
                        signupJson.put(sessionKey, session);
                        signupJson.put(genderKey, gender); // Student Gender
                    } catch (JSONException e) {
                        // A JSONException while filling the object is rethrown unchecked and is
                        // not caught anywhere in this class, so nothing is sent.
                        throw new RuntimeException(e);
                    }
                    // Serialised on the main thread before the worker starts, so the worker only
                    // reads a finished string.
                    String signupPayload = signupJson.toString();
                    new Thread(() -> {
                        String signupUrl = getLolUrl();
                        // The charset in the media type makes OkHttp encode the string body as
                        // UTF-8.
                        MediaType MEDIA_TYPE_JSONA = MediaType.parse("application/json;charset=utf-8");
                        OkHttpClient.Builder builderB = new OkHttpClient.Builder();
                        builderB.certificatePinner(certPinA);
                        OkHttpClient client = builderB.build();
                        RequestBody body = RequestBody.create(signupPayload, MEDIA_TYPE_JSONA);
                        String signupUserAgent = getUserAgentTTA();
                        Request request = new Request.Builder()
                                .url(signupUrl)
                                .header("User-Agent", signupUserAgent)
                                .post(body)
                                .build();
                        String responseResult = null;
                        // try-with-resources closes the response; a non-2xx status is turned into
                        // an IOException so it takes the same path as a network or pin failure and
                        // leaves responseResult null.
                        try (Response response = client.newCall(request).execute()) {
                            if (!response.isSuccessful()) {
                                throw new IOException("Unexpected code " + response);
                            }
                            responseResult = response.body().string();
                            if (responseResult.isEmpty()) {
                                responseResult = null;
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        // Copied to a final local because the lambda posted to the main thread can
                        // capture only effectively final variables.
                        final String finalResponseResult = responseResult;
                        Handler mainHandlerB = new Handler(Looper.getMainLooper());
                        mainHandlerB.post(() -> {
                            // No reply, or an empty one: the user is told and keeps the form.
                            if (finalResponseResult == null) {
                                Toast.makeText(getApplicationContext(), getString(R.string.nointernet2), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // The reply must be a JSON object holding all four keys from getPullA
                            // to getPullD; getString throws if any is missing, and the catch below
                            // only logs it, so the user stays on the form with no message.
                            try {
                                JSONObject jsonObject = new JSONObject(finalResponseResult);
                                String pullKeyA = getPullA();
                                String pullKeyB = getPullB();
                                String pullKeyC = getPullC();
                                String pullKeyD = getPullD();
                                String resA = jsonObject.getString(pullKeyA);
                                String resB = jsonObject.getString(pullKeyB);
                                String resC = jsonObject.getString(pullKeyC);
                                String resD = jsonObject.getString(pullKeyD);
                                String expectedStatus = getSomeMoreA();
                                // The value under getPullB's key decides the path; only when it
                                // equals getSomeMoreA's value are the values under getPullC's and
                                // getPullD's keys stored, before either dialog appears.
                                if (Objects.equals(resB, expectedStatus)) {
                                    SignUp.setTokenUUIDVal(resC);
                                    SignUp.setWvalue(resD);
                                    String expectedResult = getSomeMoreB();
                                    // The value under getPullA's key only chooses which message is
                                    // shown; both branches go to ActivateAccA after the positive
                                    // button.
                                    if (Objects.equals(resA, expectedResult)) {
                                        androidx.appcompat.app.AlertDialog.Builder maincenA = new androidx.appcompat.app.AlertDialog.Builder(this);
                                        maincenA.setTitle(getString(R.string.sandeepsays));
                                        maincenA.setMessage(getString(R.string.whateverj));
                                        maincenA.setPositiveButton(getString(R.string.thmsg4), (dialog, which) -> {
                                            Handler handlerX = new Handler();
                                            // Starting ActivateAccA and finishing are queued 1 ms
                                            // later, after the dialog callback returns; finish
                                            // removes this form, so Back does not return to it.
                                            handlerX.postDelayed(() -> {
                                                Intent ActivateAccAActivity = new Intent(this, ActivateAccA.class);
                                                startActivity(ActivateAccAActivity);
                                                finish();
                                            }, 1);
                                        });
                                        maincenA.show();
                                    } else {
                                        androidx.appcompat.app.AlertDialog.Builder maincenB = new androidx.appcompat.app.AlertDialog.Builder(this);
                                        maincenB.setTitle(getString(R.string.sandeepsays));
                                        maincenB.setMessage(getString(R.string.whateverk));
                                        maincenB.setPositiveButton(getString(R.string.thmsg4), (dialog, which) -> {
                                            Handler handlerZ = new Handler();
                                            handlerZ.postDelayed(() -> {
                                                Intent ActivateAccAActivity = new Intent(this, ActivateAccA.class);
                                                startActivity(ActivateAccAActivity);
                                                finish();
                                            }, 1);
                                        });
                                        maincenB.show();
                                    }
                                } else {
                                    // Any other status shows a message and closes this screen when
                                    // confirmed, with no navigation; the static values keep
                                    // whatever they held before.
                                    androidx.appcompat.app.AlertDialog.Builder maincenC = new androidx.appcompat.app.AlertDialog.Builder(this);
                                    maincenC.setTitle(getString(R.string.sandeepsays));
                                    maincenC.setMessage(getString(R.string.whateverl));
                                    maincenC.setPositiveButton(getString(R.string.thmsg4), (dialog, which) -> {
                                        finish();
                                    });
                                    maincenC.show();
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        });
                    }).start();
                }
            }, 1);
        });
        // Added last, so the button sits below every field.
        parentLayoutA.addView(buttonA);
    }

}
