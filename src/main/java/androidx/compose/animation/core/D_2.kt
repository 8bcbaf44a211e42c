package androidx.compose.animation.core

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator

/**
 * A merged DisposableEffect result that picks its cleanup by kind (the kinds the app's merged lambdas build):
 * 10 = the NavHost leaving: each visible entry's transition completes on the compose navigator (a = the visible
 * entries' state, b = the navigator); 11 = the observer b leaves the lifecycle a.
 */
class D_2(@JvmField val kind: Int, @JvmField val a: Any?, @JvmField val b: Any?) : DisposableEffectResult {
    @Suppress("UNCHECKED_CAST")
    override fun dispose() {
        when (kind) {
            10 -> {
                val navigator = b as ComposeNavigator
                (a as State<*>).value.let { it as List<NavBackStackEntry> }.forEach { navigator.onTransitionComplete(it) }
            }
            else -> (a as Lifecycle).removeObserver(b as LifecycleObserver)
        }
    }
}
