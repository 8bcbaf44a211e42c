/*
 * Drives a ZXing scanning view for one SocketCam device handle and passes each decode result, or a
 * cancellation, to the CaptureEngine. The constructor configures the base capture manager from the
 * activity's intent and then starts a single or continuous decode right away.
 */
package com.belvomex.capture.socketcam.client;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.zxing.BarcodeFormat;
import com.belvomex.capture.engine.CaptureEngine;
import com.belvomex.capture.socketcam.zxing.scanner.BarcodeResult;
import com.belvomex.capture.socketcam.zxing.scanner.CaptureManager;
import com.belvomex.capture.socketcam.zxing.scanner.DecoratedBarcodeView;

public class SocketCamC820Manager extends CaptureManager {

    public static final String TAG = "SocketCamC820Manager";

    private CaptureEngine captureEngine;
    private int mDeviceHandle;
    private DataDecodedListener dataDecodedListener;

    /**
     * Short form with a single decode and no engine, so results reach only the base class and the
     * DataDecodedListener.
     */
    public SocketCamC820Manager(Activity activity, Bundle savedInstanceState, DecoratedBarcodeView barcodeView, int deviceHandle) {
        this(activity, savedInstanceState, barcodeView, deviceHandle, false, null);
    }

    public SocketCamC820Manager(Activity activity, Bundle savedInstanceState, DecoratedBarcodeView barcodeView, int deviceHandle, boolean continuousMode, CaptureEngine engine) {

        super(activity, barcodeView);
        mDeviceHandle = deviceHandle;
        mIsContinuousMode = continuousMode;
        captureEngine = engine;

        // Intent settings are applied before decoding is started below.
        initializeFromIntent(activity.getIntent(), savedInstanceState);
        setShowMissingCameraPermissionDialog(true);

        if (mIsContinuousMode) {
            decodeContinuous();
        } else {
            decode();
        }
    }

    public void onDataScanCanceled() {
        Log.d(TAG, "onDataScanCanceled");
        // Without an engine, the cancellation is only logged.
        if (captureEngine != null)
            captureEngine.onDataScanCanceled(mDeviceHandle);
    }

    @Override
    public void returnResult(BarcodeResult result) {
        // The base class handles the result first; the listener is told next, even for a null
        // result, and only then are the bytes forwarded.
        super.returnResult(result);

        if (dataDecodedListener != null) {
            dataDecodedListener.onDataDecoded();
        }

        if (result != null) {
            // String.getBytes() encodes the decoded text with the platform default charset.
            byte[] byteArray = result.getText().getBytes();
            BarcodeFormat symbology = result.getBarcodeFormat();

            if (captureEngine != null) {
                captureEngine.onDataScanned(mDeviceHandle, byteArray, symbology);
            }
        }
    }

    public void setDataDecodedListener(DataDecodedListener listener) {
        dataDecodedListener = listener;
    }

    public interface DataDecodedListener {
        void onDataDecoded();
    }
}
