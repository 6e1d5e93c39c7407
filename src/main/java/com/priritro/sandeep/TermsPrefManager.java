/*
 * Lazy singleton that reports whether terms were accepted, using a private SharedPreferences file.
 */
package com.priritro.sandeep;

import android.content.Context;
import android.content.SharedPreferences;

public class TermsPrefManager {
    private static Context mCtxLOL;
    private static TermsPrefManager mInstanceLOL;
    private static final String SHARED_PREF_NAME = "termssharedpref2";
    private static final String KEY_NAME = "terms_accepted";
    private TermsPrefManager(Context context) {
        mCtxLOL = context;
    }

    /**
     * The first caller's Context is kept for every later call, and synchronized stops two threads
     * from creating separate instances.
     */
    public static synchronized TermsPrefManager getInstance(Context context) {
        if (mInstanceLOL == null) {
            mInstanceLOL = new TermsPrefManager(context);
        }
        return mInstanceLOL;
    }
    public boolean isTermsAccepted() {
        SharedPreferences sharedPref = mCtxLOL.getSharedPreferences(
                SHARED_PREF_NAME, Context.MODE_PRIVATE);
        // Returns true when the key exists at all, whatever value is stored under it.
        return sharedPref.contains(KEY_NAME);
    }
}
