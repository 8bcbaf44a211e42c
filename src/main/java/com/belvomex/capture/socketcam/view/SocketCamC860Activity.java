/*
 * Hosts the C860 scan screen over a C860UIHandler, using the same setup order as the C820 screen.
 * It forwards start and stop rather than resume and pause, because that handler attaches its
 * result listener in onViewStart and detaches it in onViewStop; destroy is forwarded too.
 */
package com.belvomex.capture.socketcam.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import com.belvomex.capture.R;

import java.lang.ref.WeakReference;

public class SocketCamC860Activity extends SocketCamBaseActivity {

    private static final String TAG = SocketCamC860Activity.class.getSimpleName();

    C860UIHandler mC860UIHandler;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mC860UIHandler = new C860UIHandler(new WeakReference<Context>(this));
        setContentView(R.layout.activity_socketcam_c860);
        View container = findViewById(android.R.id.content);
        mC860UIHandler.initUI(container);
        mC860UIHandler.initEngine(deviceHandle, isScanContinuousMode);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mC860UIHandler.onViewDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        mC860UIHandler.onViewStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        mC860UIHandler.onViewStop();
    }
}
