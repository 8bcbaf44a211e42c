package com.belvomex.capture.socketcam.zxing.scanner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.journeyapps.barcodescanner.BarcodeCallback;

/**
 * Runs decoding in a scanner view for its activity: one barcode (then the activity closes) or,
 * in continuous mode, every barcode until the activity closes. Subclasses take each result in
 * returnResult.
 */
public class CaptureManager {
    protected final Activity activity;
    protected final DecoratedBarcodeView barcodeView;
    protected boolean mIsContinuousMode;
    private boolean showMissingCameraPermissionDialog;
    private boolean finished;

    private final BarcodeCallback callback = result -> {
        // A result after the activity is closing is dropped.
        if (!finished) {
            returnResult(new BarcodeResult(result.getResult()));
        }
    };

    public CaptureManager(Activity activity, DecoratedBarcodeView barcodeView) {
        this.activity = activity;
        this.barcodeView = barcodeView;
    }

    public void initializeFromIntent(Intent intent, Bundle savedInstanceState) {
        if (intent != null) {
            barcodeView.initializeFromIntent(intent);
        }
    }

    public void setShowMissingCameraPermissionDialog(boolean show) {
        showMissingCameraPermissionDialog = show;
    }

    public void decode() {
        barcodeView.decodeSingle(callback);
    }

    public void decodeContinuous() {
        barcodeView.decodeContinuous(callback);
    }

    /** A single scan closes the activity once its result is taken. */
    protected void returnResult(BarcodeResult result) {
        if (!mIsContinuousMode) {
            finished = true;
            activity.finish();
        }
    }

    public void onResume() {
        barcodeView.resume();
    }

    public void onPause() {
        barcodeView.pause();
    }

    public void onDestroy() {
        finished = true;
    }

    public void onSaveInstanceState(Bundle outState) {
    }
}
