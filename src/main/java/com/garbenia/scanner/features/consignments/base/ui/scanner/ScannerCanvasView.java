package com.garbenia.scanner.features.consignments.base.ui.scanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Public mutable fields; this class never writes them, so both start at 0.
 */
public final class ScannerCanvasView extends View {
    public float touchX;
    public float touchY;
    /** View pixels per image pixel, set by the barcode analysis for each frame (DispatchLambda kind 7). */
    public float widthScale;
    public float heightScale;

    public ScannerCanvasView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
