@file:JvmName("TaskCompletionKt")
package kotlinx.coroutines.tasks

import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.RuntimeExecutionException
import com.google.android.gms.tasks.TaskCompletionSource
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Shrunk completion handler of Deferred.asTask(): on success the task gets the deferred's value; on failure the
 * cancellation token is cancelled and the task fails with the exception (a non-Exception wrapped).
 */
@OptIn(ExperimentalCoroutinesApi::class)
@Suppress("UNCHECKED_CAST")
fun a(cancellation: CancellationTokenSource, deferred: Deferred<*>, source: TaskCompletionSource<*>, cause: Throwable?) {
    if (cause == null) {
        (source as TaskCompletionSource<Any?>).setResult(deferred.getCompleted())
    } else {
        cancellation.cancel()
        source.setException(cause as? Exception ?: RuntimeExecutionException(cause))
    }
}
