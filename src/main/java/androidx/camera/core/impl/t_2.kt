package androidx.camera.core.impl

/** CameraX's CameraControl under its shrunk name (the torch is switched through `c`). */
typealias t_2 = androidx.camera.core.CameraControl
