package androidx.camera.core.impl

/** CameraX's SurfaceConfig under its shrunk name, made from a type, a size and a stream use case value. */
typealias h_2 = SurfaceConfig

fun h_2(type: SurfaceConfig.ConfigType, size: SurfaceConfig.ConfigSize, streamUseCase: Long): SurfaceConfig =
    SurfaceConfig.create(type, size, StreamUseCase.entries.firstOrNull { it.value == streamUseCase } ?: StreamUseCase.DEFAULT)
