package androidx.camera.core.impl

/** CameraX's SurfaceCombination.addSurfaceConfig under its shrunk name a. */
fun SurfaceCombination.a(config: SurfaceConfig): Boolean = addSurfaceConfig(config)
