/*
 * A ZXing scanner view whose decoder is limited to the barcode formats that the C820 engine lists
 * for a chosen device handle.
 */
package com.belvomex.capture.socketcam.view;

import android.content.Context;
import android.util.AttributeSet;

import com.belvomex.capture.socketcam.engine.CaptureEngineC820;
import com.belvomex.capture.socketcam.zxing.scanner.DecoratedBarcodeView;
import com.journeyapps.barcodescanner.DefaultDecoderFactory;

/**
 * The C820 scanner view: decodes the symbologies enabled for its device.
 */
public class SocketCamC820View extends DecoratedBarcodeView {
    public SocketCamC820View(Context context) {
        super(context);
    }

    public SocketCamC820View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Reads the format list from the engine singleton at call time and installs a new decoder
     * factory. If the handle's symbologies change later, this method must be called again.
     */
    public void setupDecoderForDeviceHandle(int deviceHandle) {
        setDecoderFactory(new DefaultDecoderFactory(
                CaptureEngineC820.getInstance().getSupportedBarcodeFormats(deviceHandle)));
    }
}
