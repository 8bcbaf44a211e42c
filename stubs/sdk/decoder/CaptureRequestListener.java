package decoder;

import android.hardware.camera2.CaptureRequest;

/** Stand-in for Honeywell's SwiftDecoder SDK (not served): sees each camera request before it is sent. */
public interface CaptureRequestListener {
    void OnCaptureRequestBuilderAvailable(CaptureRequest.Builder builder);
}
