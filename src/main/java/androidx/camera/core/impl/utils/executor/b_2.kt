package androidx.camera.core.impl.utils.executor

/** Shrunk name of the CameraX executor the surface list completes on (the camera's sequential executor), as an Executor. */
typealias b_2 = java.util.concurrent.Executor
