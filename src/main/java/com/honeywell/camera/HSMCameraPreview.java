/*
 * Full-screen camera preview activity that hosts a decode component, asks for the camera
 * permission when it is missing, and ties its lifecycle to the shared ProductHelper and the
 * OverlayRegistry listener list. Both ways out, back press and onReady, first create the
 * ProductHelper singleton if none exists. They then cancel or complete its service and finish the
 * activity. While visible, the activity sits in OverlayRegistry.listeners. Each resume starts
 * ProductHelper.controller and each stop stops it.
 */
package com.honeywell.camera;

import app.inventory.ProductHelper;
import app.overlay.OverlayBaseView;
import app.overlay.OverlayListener;
import app.overlay.OverlayRegistry;
import app.service.ServiceFactory;

import J0.b_2;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager.LayoutParams;

import androidx.core.content.ContextCompat;

import com.google.common.util.concurrent.c_2;
import com.honeywell.barcode.HSMDecodeComponent;
import com.belvomex.capture.R_2;

public class HSMCameraPreview extends Activity implements OverlayListener {
        /**
         * Set from the inflated layout at the end of onCreate; it stays null if anything before
         * that lookup throws, because the exception is caught there.
         */
        public HSMDecodeComponent decodeComponent;

    @Override
    public final void onBackPressed() {
       Context applicationContext = getApplicationContext();
       // create the shared helper on first use
       if (ProductHelper.instance == null) {
           ProductHelper helper = new ProductHelper(5);
           ProductHelper.context = applicationContext;
           ProductHelper.service = ServiceFactory.create(applicationContext);
           ProductHelper.instance = helper;
       }
       // When no instance existed, the block above has just assigned ProductHelper.service, so
       // this call has a service on first use.
       ProductHelper.service.cancel();
       // Any exception from finish is caught and passed to c_2.l, so a back press never propagates
       // it.
       try {
           finish();
       }catch (Exception ex){
           c_2.l(ex);
       }

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // The outer try catches failures from super.onCreate and from layout setup. The inner try
        // covers only the window and permission steps, so a failure there still lets the layout be
        // set below.
        try {
            super.onCreate(savedInstanceState);
        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            this.getWindow().setFlags(LayoutParams.FLAG_FULLSCREEN, LayoutParams.FLAG_FULLSCREEN);
            this.getWindow().addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);

            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {

                String[] permissionRequest = {Manifest.permission.CAMERA};
                // Request code 0 is the only code onRequestPermissionsResult handles.
                b_2.a(this, permissionRequest, 0);
            }
        } catch (Exception e) {
         c_2.l(e);
        }
            Context context = this.getApplication();
            // The layout is looked up by the name "hsm_preview" in the application's package at
            // run time; getIdentifier returns 0 when no such resource exists, and the failing
            // setContentView is then caught below.
            int main_id = context.getResources().getIdentifier ("hsm_preview", "layout", context.getPackageName());
            this.setContentView(main_id);
            this.decodeComponent = this.findViewById(R_2.id.hsm_decodeComponent);
        }catch (Exception e){
            c_2.l(e);
        }
    }

    @Override
    public final void onStart2() {
    }

    @Override
    public final void onReady() {
        // create the shared helper on first use
        if (ProductHelper.instance == null) {
            // Same lazy creation as in onBackPressed, so either exit path works even if the helper
            // was never created.
            ProductHelper helper = new ProductHelper(5);
            // Like onBackPressed, this path stores the application context, not the activity
            // itself.
            ProductHelper.context = getApplicationContext();
            ProductHelper.service = ServiceFactory.create(getApplicationContext());
            ProductHelper.instance = helper;
        }
        // Completes the service, where the back path cancels it, then deactivates the overlay
        // registry before closing.
        ProductHelper.service.complete();
        OverlayRegistry.deactivate();
        finish();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Codes other than 0 fall through and are ignored.
        switch (requestCode) {
            case 0: {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    // get the context this preview is running in
                    Context context = this.getApplication();

                    // get the preview id to initialise the preview on the screen with the context
                    int main_id = context.getResources().
                            getIdentifier ("hsm_preview", "layout", context.getPackageName());

                    // set the preview screen to be displayed
                    this.setContentView(main_id);

                } else {
                    // A denial, or empty result arrays from a cancelled request, goes through
                    // onBackPressed, so the service is cancelled and the activity finishes.
                    this.onBackPressed();
                }
                return;
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Paired with the stop in onStop, so the controller runs only while the activity is
        // between resume and stop.
        ProductHelper.controller.start();

    }

    /** Called when the activity is becoming visible to the user. */
    @Override
    public final void onStart() {
        super.onStart();
        try {
            // Registered here and removed in onStop, so the shared listener list holds this
            // activity only while it is started.
            OverlayRegistry.listeners.add(this);
        } catch (Exception e) {
           c_2.l(e);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        ProductHelper.controller.stop();
        // stop listening for overlay events
        try {
            OverlayRegistry.listeners.remove(this);
        } catch (Exception e) {
            c_2.l(e);
        }
    }

    @Override
    public final void onViewRemoved(OverlayBaseView view) {
    }
}
