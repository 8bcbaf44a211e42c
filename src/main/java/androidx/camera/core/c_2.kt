package androidx.camera.core

/** CameraX's Preview use case under its shrunk name (the camera binding sets its surface provider through `C`). */
typealias c_2 = Preview
