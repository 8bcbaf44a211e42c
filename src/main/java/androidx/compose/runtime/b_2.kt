package androidx.compose.runtime

import app.compose.invokeComposable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlin.coroutines.CoroutineContext

/** Shrunk name of the runtime's static helpers (Updater, SnapshotState, SnapshotFlow, RecomposeScopeImpl). */
object b_2 {
    /** Updater.set(composer, value, block): applies block to the node when the value is new. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun t(composer: Composer, value: Any?, block: Function2<*, *, *>) {
        if (composer.inserting || composer.rememberedValue() != value) {
            composer.updateRememberedValue(value)
            composer.apply(value, block as Any?.(Any?) -> Unit)
        }
    }

    /** updateChangedFlags(flags) */
    @JvmStatic
    fun x(flags: Int): Int = ChangedFlags.update(flags)

    /** mutableStateOf(value) */
    @JvmStatic
    fun <T> l(value: T): MutableState<T> = mutableStateOf(value)

    /** derivedStateOf(calculation) */
    @JvmStatic
    fun <T> j(calculation: () -> T): State<T> = derivedStateOf(calculation)

    /** staticCompositionLocalOf(defaultFactory) */
    @JvmStatic
    fun <T> g(defaultFactory: () -> T): ProvidableCompositionLocal<T> = staticCompositionLocalOf(defaultFactory)

    /** StateFlow.collectAsState() */
    @JvmStatic
    fun <T> f(flow: StateFlow<T>, composer: Composer?): State<T> = invokeComposable(composer) { flow.collectAsState() }

    /** Flow.collectAsState(initial, context), with the defaults mask of the compiled call */
    @JvmStatic
    fun <T> e(flow: Flow<T>, initial: T, context: CoroutineContext?, composer: Composer?, changed: Int, defaults: Int): State<T> =
        invokeComposable(composer) { flow.collectAsState(initial, context ?: kotlin.coroutines.EmptyCoroutineContext) }
}
