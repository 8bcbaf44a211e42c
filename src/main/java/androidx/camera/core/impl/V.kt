package androidx.camera.core.impl

/** CameraX's MutableConfig under its shrunk name. */
typealias V = MutableConfig
