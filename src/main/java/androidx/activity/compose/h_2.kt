/*
 * Finds the back-press owner (A_2) for the current composition in three stages and returns null
 * when none succeeds. The first stage reads the composition local a. The second walks up from the
 * composition's View through its ancestors, checking a view tag. The third unwraps the Context
 * through its ContextWrapper chain. Each stage makes one T call with its own integer and then
 * p(false), on every path.
 */
@file:JvmName("h_2")

package androidx.activity.compose

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.activity.A_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.y_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt

/**
 * Defaults to null. A provided value wins over both the view-tag and Context fallbacks.
 */
@JvmField
val a: y_2<A_2?> = androidx.compose.runtime.b_2.g { null }

fun a(composer: Composer): A_2? {
    val composerImpl = composer as Composer
    var backPressedOwner = composerImpl.k(a) as A_2?
    if (backPressedOwner == null) {
        composerImpl.T(544166745)
        // Walks up the view hierarchy looking for an owner stored as a view tag
        var view: View? = composerImpl.k(AndroidCompositionLocals_androidKt.f) as View
        while (view != null) {
            // The safe cast yields null for a tag of another type, so the walk continues upward.
            backPressedOwner = view.getTag(R.id.compose_on_back_pressed_dispatcher_owner) as? A_2
            if (backPressedOwner != null) {
                break
            }
            val parent = com.datadog.android.log.internal.logger.b_2.h(view)
            // The walk ends when the next step up is not a View, as well as when a tagged owner is
            // found.
            view = if (parent is View) parent else null
        }
        composerImpl.p(false)
    } else {
        composerImpl.T(544164296)
        composerImpl.p(false)
    }

    if (backPressedOwner == null) {
        composerImpl.T(544168748)
        var context: Context? = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
        var contextOwner: Context? = null
        // Only ContextWrapper instances are unwrapped. A Context that is not a wrapper ends the
        // search with null, even if it is an A_2.
        while (context is ContextWrapper) {
            if (context is A_2) {
                contextOwner = context
                break
            }
            context = context.baseContext
        }
        composerImpl.p(false)
        return contextOwner as A_2?
    }

    // Reached only when the local or a view tag supplied the owner.
    composerImpl.T(544164377)
    composerImpl.p(false)
    return backPressedOwner
}
