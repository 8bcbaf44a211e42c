package C

/** CameraX's FutureCallback (androidx.camera.core.impl.utils.futures) under its shrunk name. */
interface c_2 {
    fun onSuccess(result: Any?)

    fun onFailure(t: Throwable)
}
