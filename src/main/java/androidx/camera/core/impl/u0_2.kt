package androidx.camera.core.impl

/** CameraX's SurfaceCombination under its shrunk name: a adds a surface config. */
typealias u0_2 = SurfaceCombination

fun SurfaceCombination.a(config: SurfaceConfig): Boolean = addSurfaceConfig(config)
