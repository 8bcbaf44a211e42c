package com.honeywell.barcode;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the camera preview view of Honeywell's SwiftDecoder SDK (not served): an empty
 * frame where the preview would be.
 */
public class HSMDecodeComponent extends FrameLayout {
    public HSMDecodeComponent(Context context) {
        super(context);
    }

    public HSMDecodeComponent(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
