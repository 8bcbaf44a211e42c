/*
 * Runs the handler for one back gesture. Construction launches onBack in the given scope with the
 * channel b exposed as a Flow, so events sent to b reach the handler in order. a() cancels both
 * the channel and the job.
 */
package androidx.activity.compose

import androidx.activity.BackEventCompat
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.launch

class j(
    scope: CoroutineScope,
    @JvmField var a: Boolean,
    onBack: suspend (Flow<BackEventCompat>) -> Unit,
    instance: k_2,
) {
    /**
     * A buffered channel. Senders using trySend, as k_2 does, fail instead of suspending once the
     * buffer is full.
     */
    @JvmField
    val b = Channel<BackEventCompat>(Channel.BUFFERED, BufferOverflow.SUSPEND)

    @JvmField
    val c: Job = scope.launch {
        onBack(b.consumeAsFlow())
    }

    /**
     * Cancelling the channel with the cause makes the handler's flow end with that exception
     * before the job is cancelled.
     */
    fun a() {
        val cause = CancellationException("onBack cancelled")
        b.cancel(cause)
        c.cancel()
    }
}
