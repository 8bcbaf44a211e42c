/*
 * Lets a caller that holds a Composer, but is not itself composable, collect a flow as
 * lifecycle-aware Compose State. Both public functions wrap the collection in a composable lambda
 * and run it with that composer through run.
 */
package androidx.lifecycle.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/**
 * Shrunk lifecycle-compose functions with the composer passed by hand: c = StateFlow.collectAsStateWithLifecycle(),
 * a = Flow.collectAsStateWithLifecycle(initial).
 */
object a_2 {
    /**
     * Casts the composable lambda to a function of (Composer, Int) and calls it with the given
     * composer and 0.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> run(composer: Composer, content: @Composable () -> T): T =
        (content as (Composer, Int) -> T).invoke(composer, 0)

    @JvmStatic
    fun <T> c(flow: StateFlow<T>, composer: Composer): State<T> = run(composer) { flow.collectAsStateWithLifecycle() }

    /**
     * initial is the state's value until the flow first emits.
     */
    @JvmStatic
    fun <T> a(flow: Flow<T>, initial: T, composer: Composer): State<T> =
        run(composer) { flow.collectAsStateWithLifecycle(initial) }
}
