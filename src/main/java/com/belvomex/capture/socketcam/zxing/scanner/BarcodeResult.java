package com.belvomex.capture.socketcam.zxing.scanner;

import com.google.zxing.Result;

/**
 * A decoded barcode of the SocketCam scanner view (its text and format come from the ZXing
 * result).
 */
public class BarcodeResult extends com.journeyapps.barcodescanner.BarcodeResult {
    public BarcodeResult(Result result) {
        super(result, null);
    }
}
