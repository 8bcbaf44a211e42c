/*
 * Declares the camera route at path "selling_camera" with no arguments, and NavAction action 0
 * reads this path. Every instance equals every other, which a constant hashCode matches.
 */
package app.navigation;

import java.util.List;

public final class CameraRoute extends AppRoute {
    public static final CameraRoute INSTANCE = new CameraRoute("selling_camera", 6, 10, null);

    public CameraRoute(String path, int flags, int mask, List arguments) {
        super(path, flags, mask, arguments);
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || (other instanceof CameraRoute);
    }

    @Override
    public final int hashCode() {
        return 646249457;
    }

    @Override
    public final String toString() {
        return "Camera";
    }
}
