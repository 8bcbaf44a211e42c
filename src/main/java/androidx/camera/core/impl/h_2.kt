package androidx.camera.core.impl

/** CameraX's SurfaceConfig made under its shrunk name from a type, a size and a stream use case value. */
fun h_2(type: SurfaceConfig.ConfigType, size: SurfaceConfig.ConfigSize, streamUseCase: Long): SurfaceConfig =
    SurfaceConfig.create(type, size, StreamUseCase.entries.firstOrNull { it.value == streamUseCase } ?: StreamUseCase.DEFAULT)
