/*
 * Wraps a coroutine context as a scope that closing cancels, for use with AutoCloseable handling.
 */
package lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlin.coroutines.CoroutineContext

class CancellableScope(override val coroutineContext: CoroutineContext) :
    AutoCloseable, CoroutineScope {

    override fun close() {
        coroutineContext.cancel()
    }
}
