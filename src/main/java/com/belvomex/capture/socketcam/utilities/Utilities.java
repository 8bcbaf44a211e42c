/*
 * Static helpers that report the SDK version and read or write the SDK token and device provider
 * id through CaptureSharedPreferences. Each call opens a fresh wrapper, so this class keeps no
 * state of its own.
 */
package com.belvomex.capture.socketcam.utilities;

import static com.belvomex.capture.socketcam.utilities.CaptureSharedPreferences.KEY_SOCKET_CAM_DEVICE_ID;
import static com.belvomex.capture.socketcam.utilities.CaptureSharedPreferences.KEY_SOCKET_CAM_SDK_TOKEN;

import android.content.Context;

import java.util.UUID;

public class Utilities {

    /**
     * Ignores the context and always returns the same fixed version string.
     */
    public static String getSdkVersion(Context context){
        return "1.8.36";
    }

    public static void setSdkToken(Context context, String sdkToken){
        CaptureSharedPreferences sharedPreferences = new CaptureSharedPreferences(context);
        sharedPreferences.set(KEY_SOCKET_CAM_SDK_TOKEN, sdkToken);
    }

    public static String getSdkToken(Context context){
        CaptureSharedPreferences sharedPreferences = new CaptureSharedPreferences(context);
        // Returns an empty string until setSdkToken has stored a token.
        return sharedPreferences.get(KEY_SOCKET_CAM_SDK_TOKEN, "");
    }

    public static String getDeviceProviderId(Context context){
        CaptureSharedPreferences sharedPreferences = new CaptureSharedPreferences(context);
        String providerId = sharedPreferences.get(KEY_SOCKET_CAM_DEVICE_ID, "");
        // A missing or empty stored id is replaced once by a random UUID and saved, so later calls
        // return that same id.
        if(providerId.isEmpty()){
            providerId = UUID.randomUUID().toString();
            sharedPreferences.set(KEY_SOCKET_CAM_DEVICE_ID, providerId);
        }
        return providerId;
    }
}
