package androidx.compose.runtime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Compose's (internal) CompositionScopedCoroutineScopeCanceller under its shrunk name: holds a composition's
 * coroutine scope (a) in the slot table and cancels it when it leaves the composition.
 */
class x_2(@JvmField val a: CoroutineScope) : RememberObserver {
    override fun onRemembered() {}

    override fun onForgotten() {
        a.cancel("The coroutine scope left the composition")
    }

    override fun onAbandoned() {
        a.cancel("The coroutine scope left the composition")
    }
}
