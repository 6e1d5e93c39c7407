/*
 * Home screen after login. It shows the user, offers logout, mail and website links, and a spinner
 * of subjects whose pick opens FifthActivity. onCreate posts the device id and user details to a
 * check URL, and a non-empty reply logs the user out. Two more threads fetch JSON arrays of
 * encoded subject names and PDF paths into static lists, the second waiting for the first. On the
 * main thread both lists are decoded and decrypted once, or the activity recreates to retry if
 * either is empty. Picking an item stores the matching PDF URL in the static syllabusURL, which
 * FifthActivity reads.
 */
package com.priritro.sandeep;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Scanner;

import okhttp3.CertificatePinner;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FourthActivity extends AppCompatActivity {
    CertificatePinner certPinA =
            new CertificatePinner.Builder().add(getCertA(), getCertB()).build();
    static {
        System.loadLibrary("sandeepkumar");
    }
    /**
     * Static, so FifthActivity can read it through a new instance. setSyllabusURL writes it
     * through this, which still targets the single class field.
     */
    private static String syllabusURL;
    /**
     * Decrypted lists that survive recreate and new instances. They are filled only once, guarded
     * by allowExec1 and allowExec2. Spinner position i indexes both, so index i of pdfArrayData
     * belongs to subject i.
     */
    private static final ArrayList<String> subjectArrayData = new ArrayList<>();
    private static final ArrayList<String> pdfArrayData = new ArrayList<>();
    /**
     * Both start at 1 and are set to 0 by runMeFirst and runMeSecond. Being static, they reset
     * only when the process restarts.
     */
    private static int allowExec1 = 1;
    private static int allowExec2 = 1;

    public static int getAllowExec1() {
        return allowExec1;
    }
    public static void setAllowExec1(int allowExec1) {
        FourthActivity.allowExec1 = allowExec1;
    }
    public static int getAllowExec2() {
        return allowExec2;
    }
    public static void setAllowExec2(int allowExec2) {
        FourthActivity.allowExec2 = allowExec2;
    }
    /**
     * Joins the fetched entries with line separators and splits them again with Scanner, so each
     * entry becomes one line; an entry containing a line break would become several. Each line is
     * Base64-decoded, then decrypted with the native key getParAK, and appended to
     * subjectArrayData.
     */
    public void runMeFirst() {
        setAllowExec1(0); // Set to 0 forever
        StringBuilder sb = new StringBuilder();
        for (String str : subjectArray) {
            sb.append(str);
            sb.append(System.lineSeparator());
        }
        String editableString = sb.toString();
        Scanner scanner = new Scanner(editableString);
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            String decryptKey = getParAK();
            String temp = decodeBase64PerLine(line);
            subjectArrayData.add(XORManager.decrypt(temp, decryptKey));
        }
    }
    /**
     * Works like runMeFirst but for PDF paths and with key getParBK. Each result is stored as the
     * native getSyPdfMain prefix followed by the decrypted text.
     */
    public void runMeSecond() {
        setAllowExec2(0); // Set to 0 forever
        StringBuilder sb = new StringBuilder();
        for (String str : pdfArray) {
            sb.append(str);
            sb.append(System.lineSeparator());
        }
        String editableString = sb.toString();
        Scanner scanner = new Scanner(editableString);
        while (scanner.hasNextLine()) {
            String line = scanner.nextLine();
            String decryptKey = getParBK();
            String prefix = getSyPdfMain();
            String temp = decodeBase64PerLine(line);
            pdfArrayData.add(prefix + XORManager.decrypt(temp, decryptKey));
        }
    }
    /**
     * Raw encoded entries. The fetch threads replace each list with a new one rather than
     * appending, and the main thread reads them after thread3 posts.
     */
    private static ArrayList<String> subjectArray = new ArrayList<String>();
    private static ArrayList<String> pdfArray = new ArrayList<String>();
    /**
     * The decoded bytes are turned into a String with the platform default charset.
     */
    private String decodeBase64PerLine(String encodedLine) {
        byte[] encodedBytes = encodedLine.getBytes(StandardCharsets.UTF_8);
        byte[] decodedBytes = Base64.decode(encodedBytes, Base64.DEFAULT);
        return new String(decodedBytes);
    }
    public String getSyllabusURL() {
        return syllabusURL;
    }
    public void setSyllabusURL(String syllabusURL){
        this.syllabusURL = syllabusURL;
    }
    public native String getHA();
    public native String getHB();
    public native String getSenC();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Window window = getWindow();
        int chosenColorA = Color.parseColor("#6473AE");
        window.setStatusBarColor(chosenColorA);
        int chosenColorB = Color.parseColor("#CC9999");
        window.setNavigationBarColor(chosenColorB);

        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR);
        super.onCreate(savedInstanceState);

        // pick the layout for the current screen size
        int screenWidthDp = getResources().getConfiguration().screenWidthDp;
        int screenHeightDp = getResources().getConfiguration().screenHeightDp;
        // Widths fall into three buckets: below 600 dp, 600 to 839 dp, and 840 dp or more.
        if (screenWidthDp < 600) {
            setContentView(R.layout.activity_fourth_cw);
        } else if (screenWidthDp >= 600 && screenWidthDp < 840) {
            setContentView(R.layout.activity_fourth_mw);
        } else if (screenWidthDp >= 840) {
            setContentView(R.layout.activity_fourth_ew);
        } else {
            if (screenHeightDp < 480) {
                setContentView(R.layout.activity_fourth_ch);
            } else if (screenHeightDp >= 480 && screenHeightDp < 900) {
                setContentView(R.layout.activity_fourth_mh);
            } else if (screenHeightDp >= 900) {
                setContentView(R.layout.activity_fourth_eh);
            }
        }

        // Display the user's name
        TextView textView = findViewById(R.id.textPName);
        // The user is read before the login check below, which ends onCreate when no one is
        // logged in.
        User student = SharedPrefManager.getInstance(this).getUser();
        textView.setText(student.getName());

        // show the login page when the user is not logged in
        if (!SharedPrefManager.getInstance(this).isLoggedIn()) {
            // The return stops the rest of onCreate, so no network threads start for a logged-out
            // user.
            finish();
            startActivity(new Intent(FourthActivity.this, ThirdActivity.class));
            return;
        }

        Button button_logout = findViewById(R.id.buttonLogout);
        button_logout.setOnClickListener(
                v -> {
                    // for calling logout function when the user clicks on logout button
                    finish();
                    SharedPrefManager.getInstance(getApplicationContext()).logout();
                });

        // Start the marquee on the scrolling text
        TextView textViewScrolling = findViewById(R.id.textViewScrolling2);
        textViewScrolling.setSelected(true);

        // Mail Intent
        TextView textViewContact = findViewById(R.id.textEmail);
        textViewContact.setOnClickListener(
                v -> {
                    String mailUrl = getMailUrl(); //send mail
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mailUrl)));
                });

        //NOTE: In the context of SharedPreferences, the term mode refers to the file creation mode,
        // which is used to control access to the file. The mode parameter in
        // getSharedPreferences(name, mode) specifies how the file should be created or opened.
        SharedPreferences sharedPreferences = getSharedPreferences(getHA(), MODE_PRIVATE);
        // A missing device id yields an empty string, which is still sent.
        String deviceUidFetched = sharedPreferences.getString(getHB(),"");
        String emailFetchedFinal = student.getEmail();
        String regnumFetchedFinal = student.getRegnum();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(getSenA(), deviceUidFetched);
            jsonObject.put(getSenB(), emailFetchedFinal);
            jsonObject.put(getSenC(), regnumFetchedFinal);
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
        final String jsonString = jsonObject.toString();
        // Runs off the main thread because execute blocks. A 2xx reply with any non-empty body
        // ends this screen and logs out, and an empty body keeps the session.
        Thread thread1 = new Thread(() -> {
            final String lolUrl = getLolUrl();

            final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
            OkHttpClient.Builder builderM = new OkHttpClient.Builder();
            builderM.certificatePinner(certPinA);
            OkHttpClient client = builderM.build();

            RequestBody requestBody = RequestBody.create(jsonString, JSON);
            String userAgentFinal = getUserAgentTTA();
            Request request = new Request.Builder()
                    .url(lolUrl)
                    .header("User-Agent", userAgentFinal)
                    .post(requestBody)
                    .build();

            try (Response response = client.newCall(request).execute()) {

                if (!response.isSuccessful()) {
                    throw new IOException("Unexpected code " + response);
                }

                String lolLocal = response.body().string();
                if (!lolLocal.isEmpty()) {
                    // LOL is not empty, hit the logout functionality
                    finish();
                    SharedPrefManager.getInstance(getApplicationContext()).logout();
                }
            } catch (IOException e) {
                // A failed check leaves the session alone, as an empty body does.
                e.printStackTrace();
            }
        });
        thread1.start();

        // Fetches the encoded subject list. A failure or bad JSON leaves subjectArray unchanged,
        // which on a first run is empty and triggers the retry below.
        Thread thread2 = new Thread(() -> {
            String userAgent = getUserAgentTTB();
            final String syCouUrlLOL = getSyCouUrl();
            OkHttpClient.Builder builderM = new OkHttpClient.Builder();
            builderM.certificatePinner(certPinA);
            OkHttpClient client = builderM.build();
            Request request = new Request.Builder()
                    .url(syCouUrlLOL)
                    .header("User-Agent", userAgent)
                    .build();
            try {
                Response response = client.newCall(request).execute();
                String jsonStringLocal = response.body().string();
                JSONArray jsonArray = new JSONArray(jsonStringLocal);
                String[] temp = new String[jsonArray.length()];
                for (int i = 0; i < jsonArray.length(); i++) {
                    temp[i] = jsonArray.getString(i);
                }
                // thread3 reads this only after joining thread2, and join makes the new list
                // visible to it.
                subjectArray = new ArrayList<String>(Arrays.asList(temp));
            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
        });

        // Waits for thread2 so both lists have been fetched before the UI step, then pauses 100 ms
        // before its own GET.
        Thread thread3 = new Thread(() -> {
            try {
                thread2.join();
                Thread.sleep(100);
                String userAgent = getUserAgentTTC();
                final String pdfUrlLOL = getSyPdfUrl();
                OkHttpClient.Builder builderM = new OkHttpClient.Builder();
                builderM.certificatePinner(certPinA);
                OkHttpClient client = builderM.build();
                Request request = new Request.Builder()
                        .url(pdfUrlLOL)
                        .header("User-Agent", userAgent)
                        .build();
                try {
                    Response response = client.newCall(request).execute();
                    String jsonStringLocal = response.body().string();
                    JSONArray jsonArray = new JSONArray(jsonStringLocal);
                    String[] temp = new String[jsonArray.length()];
                    for (int i = 0; i < jsonArray.length(); i++) {
                        temp[i] = jsonArray.getString(i);
                    }
                    pdfArray = new ArrayList<String>(Arrays.asList(temp));
                } catch (IOException | JSONException e) {
                    e.printStackTrace();
                }

                new Handler(Looper.getMainLooper()).post(() -> {
                    // If either list is empty, the activity recreates after 1.1 s and refetches
                    // everything, and this repeats until both arrive. The adapter below is still
                    // built in the meantime from whatever subjectArrayData holds.
                    if (subjectArray.isEmpty() || pdfArray.isEmpty()) {
                        // retry by recreating the activity after a short delay
                        new Handler().postDelayed(this::recreate, 1100);
                    } else {
                        // populate subjectArrayData & pdfArrayData
                        // Step 1: create an array containing stuff present in array
                        // Step 2: Function which will decrypt and copy to the local arrays
                        // runMeFirst: subjectArray to subjectArrayData
                        if (
                                getAllowExec1() == 1
                                        &&
                                getAllowExec2() == 1
                        ) {
                            runMeFirst();
                            runMeSecond();
                        }
                    }
                    // Creating adapter for subject_spinner
                    ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(
                            this, android.R.layout.simple_spinner_dropdown_item, subjectArrayData);
                    // attaching data adapter to spinner
                    Spinner spinner = findViewById(R.id.subject_spinner2);
                    spinner.setAdapter(dataAdapter);
                    spinner.setOnItemSelectedListener(
                            new AdapterView.OnItemSelectedListener() {
                                @Override
                                public void onItemSelected(
                                        AdapterView<?> parent, View view, int position, long id) {
                                    String item = parent.getItemAtPosition(position).toString();
                                    Button button = findViewById(R.id.viewMainBookUI);
                                    // Position 0 acts as a placeholder: the button is made
                                    // unclickable and a hint toast is shown. setOnClickListener
                                    // below makes the button clickable again, which is why the
                                    // listener repeats this check.
                                    if (
                                            position == 0
                                    ) {
                                        button.setClickable(false);
                                        Toast.makeText(
                                                getApplicationContext(),
                                                getString(R.string.pleasetext),
                                                Toast.LENGTH_SHORT).show();
                                    } else {
                                        button.setClickable(true);
                                    }
                                    // onClickListener
                                    button.setOnClickListener(
                                            v -> {
                                                if (
                                                        position == 0
                                                ) {
                                                    button.setClickable(false);
                                                    Toast.makeText(
                                                            getApplicationContext(),
                                                            getString(R.string.pleasetext),
                                                            Toast.LENGTH_SHORT).show();
                                                } else {
                                                    // recreate only schedules a new instance, so the
                                                    // lines below still run.
                                                    if(pdfArrayData.isEmpty()) {
                                                        recreate();
                                                    }
                                                    // The subject and PDF arrays must arrive in the same
                                                    // order and length, because one position indexes
                                                    // both.
                                                    setSyllabusURL(pdfArrayData.get(position));
                                                    // After 1 ms this opens FifthActivity and recreates
                                                    // this screen. The decrypted lists survive because
                                                    // they are static and both flags are 0.
                                                    new Handler().postDelayed(() -> {
                                                        Intent intent = new Intent(FourthActivity.this, FifthActivity.class);
                                                        startActivity(intent);
                                                        recreate();
                                                    }, 1);
                                                }
                                            });
                                }
                                @Override
                                public void onNothingSelected(AdapterView<?> parent) {
                                    // Do nothing
                                }
                            });
                });

            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        });

        // thread2 and thread3 start together, and thread3 blocks in join.
        thread2.start();
        thread3.start();
        ImageView imageView = findViewById(R.id.imageView2);
        imageView.setOnClickListener(
                v -> {
                    // Opens the native site URL with whichever app handles ACTION_VIEW.
                    String officialSite = getOfficialSite();
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(officialSite)));
                });
    }
    public native String getOfficialSite();
    public native String getMailUrl();
    public native String getSyCouUrl();
    public native String getSyPdfUrl();
    public native String getSyPdfMain();
    public native String getLolUrl();
    public native String getSenA();
    public native String getSenB();
    public native String getParAK();
    public native String getParBK();
    public native String getCertA();
    public native String getCertB();
    public native String getUserAgentTTA();
    public native String getUserAgentTTB();
    public native String getUserAgentTTC();
}
