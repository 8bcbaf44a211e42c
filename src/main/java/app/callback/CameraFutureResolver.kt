package app.callback

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor
import java.util.concurrent.TimeoutException

/**
 * Kind 9: the surfaces of a list of deferrable surfaces (CameraX's DeferrableSurfaces.surfaceListWithTimeout): the
 * combined result as a list; a timeout fails it, any other failure gives an empty list; cancelling the result cancels
 * the wait. source is the list the surfaces came from (named in the tag).
 */
class CameraFutureResolver(
    private val future: ListenableFuture<*>,
    private val kind: Int,
    private val executor: Executor,
    private val source: Any?,
) : CallbackToFutureAdapter.Resolver<Any?> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        require(kind == 9) { "Unknown camera future kind $kind" }
        completer.addCancellationListener({ future.cancel(true) }, executor)
        Futures.addCallback(future, object : FutureCallback<Any?> {
            override fun onSuccess(result: Any?) {
                completer.set(ArrayList(result as? List<*> ?: emptyList<Any?>()))
            }

            override fun onFailure(t: Throwable) {
                if (t is TimeoutException) completer.setException(t) else completer.set(emptyList<Any?>())
            }
        }, executor)
        return "surfaceList[$source]"
    }
}
