/*
 * Base for the scan activities: it reads the device handle (0 if absent) and the continuous-mode
 * flag (false if absent) from the launching intent, for subclasses to use after super.onCreate.
 */
package com.belvomex.capture.socketcam.view;

import android.app.Activity;
import android.os.Bundle;

public class SocketCamBaseActivity extends Activity {

    protected int deviceHandle;
    protected boolean isScanContinuousMode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        deviceHandle = getIntent().getIntExtra(UIHandler.EXTRA_DEVICE_HANDLE, 0);
        isScanContinuousMode =
                getIntent().getBooleanExtra(
                        UIHandler.EXTRA_DECODE_CONTINUOUS_MODE,
                        false);
    }
}
