/*
 * Base for the camera scan screens. It owns the shared overlay controls (device name label, close,
 * flash and flip buttons, and the border view that blinks on a result), the beep, and the state
 * subclasses share. Engine setup, camera control and lifecycle hooks are left to subclasses. An
 * activity creates a subclass with a weak reference to itself, then calls initUI with its content
 * view and initEngine; button taps call back into the subclass through cancelDecode, setFlash and
 * flipCamera.
 */
package com.belvomex.capture.socketcam.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.belvomex.capture.R;
import com.belvomex.capture.engine.CaptureEngine;

import java.lang.ref.WeakReference;

public abstract class UIHandler {
    /**
     * Intent extra keys shared by the permission activity and the scan activities.
     */
    public static final String EXTRA_DEVICE_TYPE = "EXTRA_DEVICE_TYPE";
    public static final String EXTRA_DEVICE_HANDLE = "EXTRA_DEVICE_HANDLE";
    public static final String EXTRA_DECODE_CONTINUOUS_MODE = "EXTRA_DECODE_CONTINUOUS_MODE";

    private static final float ALPHA_ANIMATION_START = 0.0f;
    private static final float ALPHA_ANIMATION_END   = 1.0f;

    protected CaptureEngine captureEngine;
    protected int mDeviceHandle;
    protected boolean mIsScanContinuousMode;
    protected boolean mIsFrontCamera;

    private View mBarcodeView;
    private TextView mDeviceNameTextView;

    private ImageButton mFlipCamera;
    private ImageView mCloseImageView;
    private ImageView mFlashImageView;

    private int TONE_GENERATOR_VOLUME = 100;
    private int TONE_GENERATOR_DURATION = 150;

    private boolean isFlashOn = false;


    protected WeakReference<Context> mContextWeakReference;

    /**
     * Keeps subclasses from bypassing the Activity check in the public constructor.
     */
    private UIHandler() {}

    public UIHandler(@NonNull WeakReference<Context> context) {
        // Only an Activity context is accepted, because the close button, result handling and
        // dialogs cast it to Activity to call finish.
        if (!(context.get() instanceof Activity)) {
            throw new IllegalArgumentException("Context must be of type Activity");
        }
        mContextWeakReference = context;
    }

    private void updateFlashButton() {
        try {
            // The flash button is shown only when the package manager reports a camera flash; any
            // exception during the check hides it.
            PackageManager packageManager = mContextWeakReference.get().getPackageManager();
            boolean hasCameraFlash = packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
            if (hasCameraFlash) {
                mFlashImageView.setVisibility(View.VISIBLE);
            } else {
                mFlashImageView.setVisibility(View.GONE);
            }

        } catch (Exception ex) {
            mFlashImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Empty by default; subclasses do their engine setup here and store the handle and mode
     * themselves.
     */
    public void initEngine(int deviceHandle, boolean isScanContinuousMode) {}

    public void initUI(View view) {
        mBarcodeView = view.findViewById(R.id.barcodeView);

        mDeviceNameTextView = (TextView) view.findViewById(R.id.camDeviceName);
        // Takes the label from the subclass while the UI is being built.
        mDeviceNameTextView.setText(getCamDeviceName());


        mCloseImageView = (ImageView) view.findViewById(R.id.ivClose);
        mCloseImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cancels first, so the engine learns the scan ended before the activity closes.
                cancelDecode();
                ((Activity) mContextWeakReference.get()).finish();
            }
        });

        //Populate flash button
        mFlashImageView = (ImageView) view.findViewById(R.id.ivFlash);
        updateFlashButton();
        isFlashOn = false;
        mFlashImageView.setImageDrawable(ContextCompat.getDrawable(mContextWeakReference.get(), R.drawable.ic_flashlight_off));
        mFlashImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isFlashOn still holds the state from before the tap: from off, setFlash(true) is
                // called, the on icon is shown and the flag becomes true; the next tap reverses
                // each step.
                setFlash(!isFlashOn);
                if (isFlashOn) {
                    mFlashImageView.setImageDrawable(ContextCompat.getDrawable(mContextWeakReference.get(), R.drawable.ic_flashlight_off));
                } else {
                    mFlashImageView.setImageDrawable(ContextCompat.getDrawable(mContextWeakReference.get(), R.drawable.ic_flashlight_on));
                }
                isFlashOn = !isFlashOn;

            }
        });
        mFlipCamera = (ImageButton) view.findViewById(R.id.btn_flip_camera);
        mFlipCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flipCamera();
            }
        });
    }


    public void beep() {
        // Each beep creates its own ToneGenerator on the music stream at volume 100, plays for
        // 150 ms and releases it once the tone has ended.
        ToneGenerator tg = new ToneGenerator(AudioManager.STREAM_MUSIC, TONE_GENERATOR_VOLUME);
        tg.startTone(44, TONE_GENERATOR_DURATION);
        new Handler(Looper.getMainLooper()).postDelayed(tg::release, TONE_GENERATOR_DURATION);
    }

    public void blinkBorderView() {
        // Fades the barcode view from fully transparent to fully opaque over 200 ms, as a visual
        // cue for each reported scan.
        Animation anim = new AlphaAnimation(ALPHA_ANIMATION_START, ALPHA_ANIMATION_END);
        anim.setDuration(200);
        mBarcodeView.startAnimation(anim);
    }

    public abstract void onSavedInstance(final Bundle bundle);
    public abstract void setFlash(boolean val);
    public abstract void cancelDecode();
    public abstract void flipCamera();
    public abstract void onViewStart();
    public abstract void onViewStop();
    public abstract void onViewResume();
    public abstract void onViewPause();
    public abstract void onViewDestroy();
    public abstract String getCamDeviceName();
    /**
     * No-op by default.
     */
    public void handleMenuOptions(View menuItem) {

    }

    /**
     * Opens a feedback page in whichever app handles the view intent.
     */
    public void launchSurvey() {
        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/sdk-feedback"));
        mContextWeakReference.get().startActivity(myIntent);
    }

    /**
     * Opens an about page the same way as launchSurvey.
     */
    public void launchAbout() {
        Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://links.example/sdk-about"));
        mContextWeakReference.get().startActivity(myIntent);
    }
}
