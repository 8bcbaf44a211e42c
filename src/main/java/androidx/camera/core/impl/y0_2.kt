package androidx.camera.core.impl

/** The two members of CameraX's UseCaseConfig.Builder that the stream-sharing builder gives under shrunk names: e the mutable config, p the built use-case config. */
interface y0_2 {
    fun e(): MutableConfig?

    fun p(): z0_2
}
