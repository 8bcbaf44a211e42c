/*
 * Acts as a two-argument callback in one of two forms. With a coroutine scope and an animatable,
 * it starts a seek coroutine for a back stack entry. With a saveable state holder and a content
 * lambda, it renders the entry through B_2.a. The kind field set by each constructor picks the
 * form, and the shared fields hold different types in each form, so invoke casts them back to
 * match.
 */
package androidx.navigation.compose

import androidx.compose.runtime.*
import androidx.compose.animation.core.N_2
import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class NavHostEffect : (Any?, Any?) -> Any? {
    val kind: Int
    val scopeOrStateHolder: Any
    val animatableOrContent: Any
    val backStackEntry: androidx.navigation.NavBackStackEntry

    constructor(scope: CoroutineScope, animatable: N_2, backStackEntry: androidx.navigation.NavBackStackEntry) {
        this.kind = 0
        this.scopeOrStateHolder = scope
        this.animatableOrContent = animatable
        this.backStackEntry = backStackEntry
    }

    constructor(
        backStackEntry: androidx.navigation.NavBackStackEntry,
        stateHolder: androidx.compose.runtime.saveable.SaveableStateHolder,
        content: androidx.compose.runtime.internal.ComposableLambda,
        flags: Int,
    ) {
        this.kind = 1
        this.backStackEntry = backStackEntry
        this.scopeOrStateHolder = stateHolder
        this.animatableOrContent = content
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val progress = p1 as Float
                p2 as Float
                // The second float is only cast, never read. The seek coroutine is launched, and
                // invoke returns Unit at once without waiting for it.
                val seekBlock = `NavHostKt$NavHost$29$1$1$1`(
                    progress,
                    animatableOrContent as N_2,
                    backStackEntry,
                    null,
                )
                (scopeOrStateHolder as CoroutineScope).launch(block = seekBlock as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                p2 as Int
                // The incoming Int is not used; the flags passed on are always computed from the
                // same constant through b_2.x.
                val changedFlags = androidx.compose.runtime.b_2.x(0x181)
                B_2.a(
                    backStackEntry,
                    scopeOrStateHolder as androidx.compose.runtime.saveable.SaveableStateHolder,
                    animatableOrContent as androidx.compose.runtime.internal.ComposableLambda,
                    composer,
                    changedFlags,
                )
                return Unit
            }
        }
    }
}
