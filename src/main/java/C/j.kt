package C

import androidx.camera.core.impl.utils.futures.Futures

/** CameraX's Futures statics under their shrunk name: c is immediateFuture. */
object j {
    @JvmStatic
    fun c(value: Any?): com.google.common.util.concurrent.ListenableFuture<*> = Futures.immediateFuture(value)
}
