/*
 * Wraps one private SharedPreferences file in typed getters and setters keyed by string, which
 * other code uses to keep values such as the SDK token and a device provider id. The public
 * constructor opens the file from a Context. Every setter saves with commit(), which writes
 * synchronously before returning. Byte values share int storage. When no preferences object is
 * held, setters return quietly and getters fall back to the caller's default.
 */
package com.belvomex.capture.socketcam.utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.util.Log;

public class CaptureSharedPreferences {

    private SharedPreferences mSharedPreferences;

    private static final String NAME = "CaptureSharedPreferences";
    private static final String ENCRYPTED_NAME = "TroySharedPreferences";
    public static final String TAG = CaptureSharedPreferences.class.getSimpleName();

    /**
     * Leaves mSharedPreferences null, which is why every method below checks for null first.
     */
    private CaptureSharedPreferences() {}

    public CaptureSharedPreferences(Context context) {
        if (context == null) {
            Log.e(TAG, "Context is null. Cannot create SharedPreferences ");
            throw new IllegalArgumentException("Context cannot be null while initializing CaptureSharedPreferences");
        }
        mSharedPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static final String KEY_SOCKET_CAM_STATUS = "SocketCamStatus";
    public static final String KEY_SOCKET_CAM_DEVICE_ID = "provider";
    public static final String KEY_SOCKET_CAM_SDK_TOKEN = "Token";

    /**
     * The byte is widened and stored as an int, so it has to be read back with one of the
     * int-based getters.
     */
    public void set(String key, byte value){
        if(mSharedPreferences == null){
            return;
        }
        Editor editor = mSharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public void set(String key, int value){
        if(mSharedPreferences == null){
            return;
        }
        Editor editor = mSharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    public void set(String key, String value){
        if(mSharedPreferences == null){
            return;
        }
        Editor editor = mSharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public byte get(String key, byte byteDefault){
        if(mSharedPreferences == null){
            return byteDefault;
        }
        // The narrowing cast keeps only the low eight bits, so an int 300 stored under the same
        // key reads back as 44.
        return (byte)mSharedPreferences.getInt(key, byteDefault);
    }

    public int get(String key, int intDefault){
        if(mSharedPreferences == null){
            return intDefault;
        }
        return mSharedPreferences.getInt(key, intDefault);
    }



    public String get(String key, String strDefault){
        if(mSharedPreferences == null){
            return strDefault;
        }
        return mSharedPreferences.getString(key, strDefault);
    }

}
