/*
 * attachCompleter arms a timeout task on the scheduler and a listener on the input, and whichever
 * runs first settles the completer.
 */
package app.runnables

import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.MoreExecutors
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

/**
 * Completes with the input future's outcome, or fails with a TimeoutException (and cancels the input) when it has not
 * finished within timeoutMillis (CameraX's Futures.makeTimeoutFuture).
 */
class TimeoutResolver<V>(
    private val input: ListenableFuture<V>,
    private val scheduler: ScheduledExecutorService,
    private val timeoutMillis: Long,
) : CallbackToFutureAdapter.Resolver<V> {
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<V>): Any {
        // The task acts only if the input is still pending. It fails the completer before
        // cancelling the input, so the listener's setCancelled comes too late to change the
        // result.
        val timeout = scheduler.schedule({
            if (!input.isDone) {
                completer.setException(TimeoutException("Future[$input] is not done within $timeoutMillis ms."))
                input.cancel(true)
            }
        }, timeoutMillis, TimeUnit.MILLISECONDS)
        input.addListener({
            // This stops a pending timeout. For example, with timeoutMillis 500 and the input done
            // at 200 ms, no TimeoutException is raised.
            timeout.cancel(true)
            try {
                completer.set(input.get())
            } catch (e: CancellationException) {
                completer.setCancelled()
            } catch (e: ExecutionException) {
                // The failure's cause is passed on. The ExecutionException itself is passed only
                // when it has no cause.
                completer.setException(e.cause ?: e)
            }
        }, MoreExecutors.directExecutor())
        return "TimeoutFuture[$input]"
    }
}
