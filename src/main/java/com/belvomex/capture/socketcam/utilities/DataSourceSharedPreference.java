/*
 * Persists maps of string to integer in a private SharedPreferences file by encoding each map as
 * one JSON object string under a key, and decodes that string back into a new map on read. A get
 * on a key with nothing stored returns the caller's default object itself rather than a copy.
 */
package com.belvomex.capture.socketcam.utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class DataSourceSharedPreference {

    private SharedPreferences mSharedPreferences;

    private static final String NAME = "DataSourceSharedPreferences";
    private static final String TAG = DataSourceSharedPreference.class.getSimpleName();

    private DataSourceSharedPreference() {}

    public DataSourceSharedPreference(Context context) {
        if (context == null) {
            Log.e(TAG, "Context is null. Cannot create SharedPreferences ");
            throw new IllegalArgumentException("Context cannot be null while initializing CaptureSharedPreferences");
        }
        mSharedPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public void set(String key, HashMap<String, Integer> hashMapString){
        if(mSharedPreferences == null){
            return;
        }

        // The map is written as a single string, so a later set under the same key replaces the
        // whole previous map.
        JSONObject jsonObject = new JSONObject(hashMapString);

        String jsonString = jsonObject.toString();

        Editor editor = mSharedPreferences.edit();
        editor.putString(key, jsonString);
        editor.commit();
    }

    public HashMap<String, Integer> get(String key, HashMap<String, Integer> defaultValue){

        HashMap<String, Integer> hashMapString = defaultValue;

        if(mSharedPreferences != null){

            String jsonString = mSharedPreferences.getString(key, null);

            if (jsonString != null) {
                // Once a stored string exists the default is no longer used, so even a string that
                // fails to parse yields a fresh map, not the default.
                hashMapString = new HashMap<String, Integer>();

                try {
                    JSONObject jsonObject = new JSONObject(jsonString);
                    Iterator<String> keysItr = jsonObject.keys();
                    while (keysItr.hasNext()) {
                        String k = keysItr.next();
                        // getInt throws for a value that is not numeric, which ends the loop;
                        // entries read before the failure stay in the result and the rest are
                        // dropped, so the returned map can be partial or empty.
                        int val = jsonObject.getInt(k);
                        hashMapString.put(k, val);
                    }
                } catch (JSONException e) {
                    Log.d(TAG, "JSONException while retrieving HashMap value :  json = " + jsonString);
                }
            }
        }

        return hashMapString;
    }
}
