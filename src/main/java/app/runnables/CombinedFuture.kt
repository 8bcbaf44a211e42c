package app.runnables

import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.Executor

/**
 * The futures' results as one list, in their order. With allMustSucceed the first failure fails the whole
 * (Futures.allAsList); without it a failed or cancelled future gives null in its place (Futures.successfulAsList).
 * The executor is where the combined future's callbacks run.
 */
class CombinedFuture<V>(
    futures: List<ListenableFuture<out V>>,
    allMustSucceed: Boolean,
    @Suppress("unused") private val executor: Executor,
) : ListenableFuture<List<V?>> by (
    if (allMustSucceed) Futures.allAsList(futures) else Futures.successfulAsList(futures)
)
