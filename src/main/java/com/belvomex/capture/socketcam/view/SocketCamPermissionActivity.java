/*
 * Runs before a scan screen: it reads the engine type and scan parameters from its intent, makes
 * sure the camera permission is granted, then opens the matching scan activity with the handle and
 * mode. If the permission is already held it forwards at once; otherwise it requests it and either
 * forwards or finishes, depending on the answer. In both cases it finishes itself after deciding.
 */
package com.belvomex.capture.socketcam.view;

import permission.PermissionHelper;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.belvomex.capture.engine.CaptureEngineType;
import com.belvomex.capture.types.Device;

public class SocketCamPermissionActivity extends Activity {
    private static final String TAG = SocketCamPermissionActivity.class.getSimpleName();
    /**
     * Extra holding a CaptureEngineType constant name; a string that names no constant makes
     * valueOf throw IllegalArgumentException in onCreate.
     */
    public static final String TARGET_ACTIVITY = "TARGET_ACTIVITY";
    /**
     * Request code matched in onRequestPermissionsResult to pick out this activity's own camera
     * request.
     */
    private static final int PERMISSION_REQUEST_CAMERA = 16;

    private int deviceHandle;
    private Device device;

    private int sizeInDp;

    CaptureEngineType engineType;
    private boolean isScanContinuousMode;

    private void startTargetActivity() {
        Intent intent;
        // C860 opens the C860 screen; every other engine type, including the default C820, opens
        // the C820 screen.
        switch (engineType) {
            case C860:
                intent = new Intent(this, SocketCamC860Activity.class);
                break;
            default:
                intent = new Intent(this, SocketCamC820Activity.class);
        }

        intent.putExtra(UIHandler.EXTRA_DEVICE_HANDLE, deviceHandle);
        intent.putExtra(UIHandler.EXTRA_DECODE_CONTINUOUS_MODE, isScanContinuousMode);
        startActivity(intent);
        // Finishing takes this activity off the back stack, so leaving the scan screen does not
        // return here.
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String targetActivityName = getIntent().getStringExtra(TARGET_ACTIVITY);
        engineType = CaptureEngineType.C820;
        if (targetActivityName != null) {
            engineType = CaptureEngineType.valueOf(targetActivityName);
        }
        deviceHandle = getIntent().getIntExtra(UIHandler.EXTRA_DEVICE_HANDLE, 0);
        isScanContinuousMode = getIntent().getBooleanExtra(UIHandler.EXTRA_DECODE_CONTINUOUS_MODE, false);

        // Check camera permissions
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) !=
                PackageManager.PERMISSION_GRANTED) {
            PermissionHelper.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, PERMISSION_REQUEST_CAMERA);
        } else {
            startTargetActivity();
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == PERMISSION_REQUEST_CAMERA) {
            // Request for camera permission.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Start camera preview Activity.
                startTargetActivity();
            } else {
                // A denial or an empty result array, which happens when the request is
                // interrupted, closes this activity without opening a scan screen.
                finish();
            }
        }
    }
}
