package cameracontrol;

import android.content.Context;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;

import decoder.CaptureRequestListener;

/**
 * Stand-in for the camera controller of Honeywell's SwiftDecoder SDK (not served): its settings;
 * no camera session is ever opened, so the session and request stay null.
 */
public final class CameraController {
    private static CameraController instance;

    public boolean arEnabled;
    public boolean flashOn;
    public CaptureRequestListener captureRequestListener;
    public CameraCaptureSession captureSession;
    public CaptureRequest.Builder requestBuilder;
    public Handler backgroundHandler;

    public static synchronized CameraController getInstance(Context context) {
        if (instance == null) {
            instance = new CameraController();
        }
        return instance;
    }
}
