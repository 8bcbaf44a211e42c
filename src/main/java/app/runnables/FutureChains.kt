package app.runnables

import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

object FutureChains {
    /** A view of the future whose cancellation does not cancel the future itself (Futures.nonCancellationPropagating). */
    @JvmStatic
    fun <V> nonCancelling(future: ListenableFuture<V>): ListenableFuture<V> = Futures.nonCancellationPropagating(future)
}
