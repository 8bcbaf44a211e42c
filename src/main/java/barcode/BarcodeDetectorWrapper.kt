package barcode

import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.mlkit.vision.barcode.BarcodeScanner
import java.io.Closeable
import java.util.concurrent.Callable
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicBoolean

/**
 * ML Kit's barcode detector as the frame analysis drives it (its vision base: the closed flag, the task runner, the
 * executor and the cancellation source), over the served [scanner] that does the detecting.
 */
class BarcodeDetectorWrapper(val scanner: BarcodeScanner, val executor: Executor) : Closeable {
    val isClosed = AtomicBoolean(false)
    val cancellationSource = CancellationTokenSource()
    val taskRunner = TaskRunner()

    /** Closes once: pending detections are cancelled and the served scanner is released. */
    override fun close() {
        if (isClosed.getAndSet(true)) return
        cancellationSource.cancel()
        scanner.close()
    }

    /** Runs a detection on an executor as a task; a cancelled token cancels the task. */
    class TaskRunner {
        fun <T> submit(executor: Executor, callable: Callable<T>, token: CancellationToken): Task<T> {
            val source = TaskCompletionSource<T>(token)
            executor.execute {
                if (token.isCancellationRequested) return@execute
                try {
                    source.trySetResult(callable.call())
                } catch (e: Exception) {
                    source.trySetException(e)
                }
            }
            return source.task
        }
    }
}
