package androidx.camera.core.impl

/** CameraX's OptionsBundle statics under their shrunk name: i copies a config into an immutable bundle. */
object b0_2 {
    @JvmStatic
    fun i(config: Config): OptionsBundle = OptionsBundle.from(config)
}
