package com.belvomex.capture.socketcam.zxing.scanner;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The SocketCam scanner view: ZXing's camera preview with its view finder.
 */
public class DecoratedBarcodeView extends com.journeyapps.barcodescanner.DecoratedBarcodeView {
    public DecoratedBarcodeView(Context context) {
        super(context);
    }

    public DecoratedBarcodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
