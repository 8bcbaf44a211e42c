/*
 * Hosts the C820 scan screen and forwards its lifecycle to a C820UIHandler. onCreate builds the
 * handler, inflates the layout and wires the controls. It then starts the engine with the handle
 * and mode the base class read; save-state, resume, pause and destroy are passed on to the
 * handler.
 */
package com.belvomex.capture.socketcam.view;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.belvomex.capture.R;

import java.lang.ref.WeakReference;

public class SocketCamC820Activity extends SocketCamBaseActivity {

    private static final String TAG = SocketCamC820Activity.class.getSimpleName();

    C820UIHandler mC820UIHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mC820UIHandler = new C820UIHandler(new WeakReference<Context>(this));
        setContentView(R.layout.activity_socketcam_c820);

        View container = findViewById(android.R.id.content);
        // initUI looks up views inside the content container, so it has to run after
        // setContentView and before initEngine.
        mC820UIHandler.initUI(container);

        mC820UIHandler.initEngine(deviceHandle, isScanContinuousMode);

    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mC820UIHandler.onSavedInstance(outState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mC820UIHandler.onViewDestroy();
    }

    @Override
    public void onResume(){
        super.onResume();
        mC820UIHandler.onViewResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mC820UIHandler.onViewPause();
    }
}
