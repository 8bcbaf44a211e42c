package C

/** CameraX's AsyncFunction (androidx.camera.core.impl.utils.futures) under its shrunk name: apply turns an input into a future. */
interface a_2 {
    fun apply(input: Any?): com.google.common.util.concurrent.ListenableFuture<*>
}
