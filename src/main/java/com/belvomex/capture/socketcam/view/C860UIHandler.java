/*
 * Drives the C860 scan screen: it reads an activation ID from the app's manifest metadata and
 * activates the decoder with it. It then builds a ScanSettings object, loads it with the barcode
 * formats the capture engine reports for the device, and styles its plugin overlay. onViewStart
 * and onViewStop attach and detach mDecodeResultListener on the plugin. That listener reports each
 * decode to captureEngine under mDeviceHandle, closing the activity after the first one unless
 * continuous mode is on.
 */
package com.belvomex.capture.socketcam.view;

import decoder.CaptureRequestListener;
import decoder.ScanResult;
import decoder.ScanSettings;

import listener.ResultListener;

import camera.CameraEngine;
import cameracontrol.CameraController;
import plugin.PluginRegistry;
import plugin.ScannerPlugin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;

import com.google.common.util.concurrent.c_2;
import com.honeywell.barcode.ActiveCamera;
import com.honeywell.barcode.DecodeManager;
import com.honeywell.barcode.HSMDecodeComponent;
import com.honeywell.license.ActivationResult;
import com.honeywell.plugins.Mode;
import com.belvomex.capture.R;
import com.belvomex.capture.socketcam.engine.CaptureEngineC860;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;

public class C860UIHandler extends UIHandler {
    private static final String TAG = C860UIHandler.class.getSimpleName();

    /**
     * Filled from the SWIFT_DECODER_ACTIVATION_ID metadata entry in initEngine; stays null if the
     * package lookup fails or the entry is absent.
     */
    public String mEntitlementID;
    private HSMDecodeComponent mDecodeComponent;
    private ScanSettings mHsmDecoder;
    /**
     * Data of the last result seen in continuous mode; starting at null makes the first result
     * always count as new, since Arrays.equals of a non-null array and null is false.
     */
    byte[] previousData = null;

    public C860UIHandler(WeakReference<Context> context) {
        super(context);
    }

    @Override
    public void initUI(View view) {
        super.initUI(view);
        // The C860 screen has no menu, so the button wired by the base class is hidden.
        ImageButton menuButton = view.findViewById(R.id.btn_menu);
        menuButton.setVisibility(View.GONE);
    }

    @Override
    public void initEngine(int deviceHandle, boolean isScanContinuousMode) {
        super.initEngine(deviceHandle, isScanContinuousMode);
        // The base initEngine does nothing, so the handle and mode are stored here for the result
        // listener and cancelDecode.
        mDeviceHandle = deviceHandle;
        mIsScanContinuousMode = isScanContinuousMode;

        // On NameNotFoundException the error dialog is shown and setup carries on with
        // mEntitlementID still null.
        try {
            PackageManager packageManager = mContextWeakReference.get().getPackageManager();
            ApplicationInfo appInfo = packageManager.getApplicationInfo(mContextWeakReference.get().getPackageName(), PackageManager.GET_META_DATA);
            mEntitlementID = (String) appInfo.metaData.get("SWIFT_DECODER_ACTIVATION_ID");
        } catch (PackageManager.NameNotFoundException e) {
            Log.e(TAG, "Unable to get entitlementID");
            showDialog();
        }

        Context context = mContextWeakReference.get();
        String entitlementId = String.valueOf(mEntitlementID);
        ActivationResult result;
        // An empty ID is reported as FAILED_BLANK_ID without calling DecodeManager; any other
        // string is passed to it and the int it returns is mapped through
        // ActivationResult.fromInt.
        if (entitlementId.length() == 0) {
            result = ActivationResult.FAILED_BLANK_ID;
        } else {
            DecodeManager.f();
            result = ActivationResult.fromInt(DecodeManager.e(context.getApplicationContext()).d(entitlementId));
        }

        // A failed activation only logs and shows the dialog; the rest of initEngine still runs,
        // and the dialog's buttons are what close the activity.
        if (result != ActivationResult.SUCCESS) {
            Log.e(TAG, "Activation failed");

            showDialog();
        }


        captureEngine = CaptureEngineC860.getInstance();

        mHsmDecoder = ScanSettings.create(mContextWeakReference.get().getApplicationContext());
        // Installs an empty listener on the static CameraEngine.controller; onViewDestroy sets
        // this field back to null.
        CameraEngine.controller.captureRequestListener = new CaptureRequestListener() {
            @Override
            public void OnCaptureRequestBuilderAvailable(CaptureRequest.Builder builder) {

            }
        };

        // Each format is added in its own try block, so one rejected format does not stop the rest
        // from being added.
        List<Long> mBarcodeProperties = captureEngine.getSupportedBarcodeFormats(deviceHandle);
        for (long barcodeProp : mBarcodeProperties) {
            try {
                mHsmDecoder.addBarcodeFormats(new int[]{(int) barcodeProp});
            } catch (Exception e) {
                c_2.l(e);
            }
        }

        // Each overlay setting has its own try block, so an exception in one goes to c_2.l and the
        // following settings are still applied.
        try {
            mHsmDecoder.plugin.borderVisible = false;
        } catch (Exception e) {
            c_2.l(e);
        }
        try {
            mHsmDecoder.plugin.aimerVisible = true;
        } catch (Exception e) {
            c_2.l(e);
        }
        try {
            mHsmDecoder.plugin.setAimerColor(Color.RED);
        } catch (Exception e) {
            c_2.l(e);
        }
        try {
            mHsmDecoder.plugin.setText("");
        } catch (Exception e) {
            c_2.l(e);
        }
        try {
            mHsmDecoder.plugin.setTextColor(Color.WHITE);
        } catch (Exception e) {
            c_2.l(e);
        }
        // Starts on the rear camera, which matches mIsFrontCamera's initial false value used by
        // flipCamera.
        mHsmDecoder.setCameraFacing(ActiveCamera.REAR_FACING);
    }

    @Override
    public void onViewStart() {
        ScannerPlugin plugin = mHsmDecoder.plugin;
        try {
            // The plugin is set up and registered only before its first listener is added
            if (plugin.getResultListeners().size() == 0) {
                // AR_STOCK mode sets bound correction to 1, and the controller's arEnabled flag
                // ends up true only when the plugin type is AR.
                try {
                    Context context = mHsmDecoder.context;
                    if (plugin.getPlugInType() == Mode.AR_STOCK) {
                        DecodeManager.e(context).SetBoundCorrection(1);
                    }
                    if (plugin.getPlugInType() == Mode.AR) {
                        CameraController.getInstance(context).arEnabled = true;
                    }
                    if (plugin.getPlugInType() != Mode.AR) {
                        CameraController.getInstance(context).arEnabled = false;
                    }
                    PluginRegistry.register(plugin);
                } catch (Exception e) {
                    c_2.l(e);
                }
            }
            // The contains check means repeated onViewStart calls add the listener at most once.
            if (!plugin.listeners.contains(mDecodeResultListener)) {
                plugin.listeners.add(mDecodeResultListener);
            }
        } catch (Exception e) {
            c_2.l(e);
        }
    }

    @Override
    public void onViewStop() {
        // Detaches the listener added in onViewStart; the next onViewStart adds it back.
        mHsmDecoder.removeResultListener(mDecodeResultListener);
    }

    @Override
    public void onViewResume() {

    }

    @Override
    public void onViewPause() {

    }

    @Override
    public void onViewDestroy() {
        CameraEngine.controller.captureRequestListener = null;
    }

    @Override
    public String getCamDeviceName() {
        return mContextWeakReference.get().getString(R.string.socketcam_c860);
    }

    @Override
    public void flipCamera() {
        // The facing is chosen from the flag before it is toggled: with mIsFrontCamera false, the
        // front camera is chosen and the flag becomes true.
        mHsmDecoder.setCameraFacing(mIsFrontCamera ? ActiveCamera.REAR_FACING : ActiveCamera.FRONT_FACING);
        mIsFrontCamera = !mIsFrontCamera;
    }

    @Override
    public void setFlash(boolean turnOn) {
        // Nothing happens until ScanSettings and its engine exist. Past that check, the flag is
        // stored on the controller even if no capture session is open yet.
        if (mHsmDecoder != null) {
            try {
                if (mHsmDecoder.engine != null) {
                    CameraController cameraController = CameraEngine.controller;
                    cameraController.flashOn = turnOn;
                    try {
                        // With an open session, the flash mode is written into the controller's
                        // request builder and the repeating request is rebuilt and resubmitted, so
                        // the live preview picks up the change.
                        if (cameraController.captureSession != null) {
                            cameraController.requestBuilder.set(CaptureRequest.FLASH_MODE,
                                    turnOn ? CaptureRequest.FLASH_MODE_TORCH : CaptureRequest.FLASH_MODE_OFF);
                            cameraController.captureSession.setRepeatingRequest(cameraController.requestBuilder.build(), null,
                                    cameraController.backgroundHandler);
                        }
                    } catch (Exception e) {
                        c_2.l(e);
                    }
                }
            } catch (Exception e) {
                c_2.l(e);
            }
        }
    }

    @Override
    public void onSavedInstance(Bundle savedInstanceState) {}

    @Override
    public void cancelDecode() {
        // Tells the capture engine that the scan on this handle ended without data; the base close
        // button calls this before finishing.
        captureEngine.onDataScanCanceled(mDeviceHandle);
    }

    ResultListener mDecodeResultListener = new ResultListener() {
        @Override
        public void onHSMDecodeResult(ScanResult[] result) {
            Log.d(TAG, "Decoded -- Result : " + result.length);
            Log.d(TAG, "Decoded -- Symbology : " + result[0].symbology + " - "+ result[0].text);

            byte[] currentData = result[0].data;


            // Continuous mode reports a result only when its data differs from the previous one,
            // and previousData updates on every result: scanning A, A, B, A reports A, B, A.
            if (mIsScanContinuousMode) {
                if (!Arrays.equals(currentData, previousData)) {
                    blinkBorderView();
                    beep();
                    captureEngine.onDataScanned(mDeviceHandle, result[0].data, result[0].symbology);
                }
                previousData = currentData;
            } else {
                // Single-scan mode reports the result, detaches this listener and finishes the
                // activity, so the screen ends after one decode.
                blinkBorderView();
                beep();
                captureEngine.onDataScanned(mDeviceHandle, result[0].data, result[0].symbology);
                mHsmDecoder.removeResultListener(this);
                ((Activity) mContextWeakReference.get()).finish();
            }
        }
    };

    /**
     * Both buttons dismiss the dialog and finish the activity; the positive one first opens a
     * contact page through a view intent.
     */
    public void showDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContextWeakReference.get());
        builder.setTitle(R.string.socketcam_c860);
        builder.setMessage(R.string.error_activation_failed);
        builder.setPositiveButton(R.string.contact_belvomex, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

                Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.vendor.example/about-us/contact-us"));
                mContextWeakReference.get().startActivity(myIntent);
                dialog.dismiss();
                ((Activity) mContextWeakReference.get()).finish();
            }
        });
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                dialog.dismiss();
                ((Activity) mContextWeakReference.get()).finish();
            }
        });

        AlertDialog alert = builder.create();
        alert.show();
    }
}
