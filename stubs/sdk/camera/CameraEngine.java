package camera;

import cameracontrol.CameraController;

/** Stand-in for the camera engine of Honeywell's SwiftDecoder SDK (not served): holds the shared controller. */
public final class CameraEngine {
    public static CameraController controller = new CameraController();

    private CameraEngine() {
    }
}
