/*
 * Releases one of several kinds of target when a composition effect is disposed. The constructor
 * stores the target as Any, along with an integer kind, and dispose() branches on that kind to
 * cast the target and undo it. Undoing means unregistering callbacks or listeners, clearing a
 * reference, dismissing a window, or deleting files from a Context's cache directory. The kind
 * must match the target's runtime type, or the cast throws ClassCastException only when dispose
 * runs.
 */
package androidx.activity.compose

import android.content.Context
import androidx.compose.foundation.lazy.layout.H_2
import androidx.compose.foundation.lazy.layout.L_2
import androidx.compose.foundation.lazy.layout.z_2
import androidx.compose.foundation.text.selection.D_2
import androidx.compose.material3.F0_2
import androidx.compose.material3.g0_2
import androidx.compose.runtime.E_2
import androidx.compose.ui.platform.j0_2
import androidx.compose.ui.window.l_2
import androidx.compose.ui.window.n_2
import androidx.lifecycle.m_2
import kotlin.text.StringsKt

class b_2(target: Any, kind: Int) : E_2 {
    /**
     * Chooses the branch in dispose. The values 0 to 13 each have their own cast, and any other
     * value makes dispose treat b as a Context.
     */
    @JvmField
    val a: Int = kind

    /**
     * The object that dispose releases. Its runtime type must agree with a.
     */
    @JvmField
    val b: Any = target

    override fun dispose() {
        // Any unlisted kind, including a negative one, falls to the else branch. There, listFiles
        // can return null, and the safe calls then delete nothing. The Boolean results of delete
        // are collected and discarded.
        when (a) {
            // Throws when the target's a is null, so disposing before that field is set fails
            // loudly instead of doing nothing.
            0 -> (b as a_2).a?.b() ?: throw IllegalStateException("Launcher has not been initialized")
            1 -> (b as d_2).remove()
            // Unregisters the back callback shown in k_2 through OnBackPressedCallback.remove().
            2 -> (b as k_2).remove()
            3 -> (b as z_2).d = null
            4 -> (b as L_2).c = null
            5 -> (b as H_2).f = true
            6 -> (b as D_2).m()
            7 -> {
                val listener = b as g0_2
                val view = listener.b
                // The flag a says whether the global-layout listener is still registered. It is
                // cleared after removal so the flag matches the observer. The attach-state
                // listener is removed on every path.
                if (listener.a) {
                    view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
                    listener.a = false
                }
                view.removeOnAttachStateChangeListener(listener)
            }
            8 -> {
                val popup = b as F0_2
                popup.dismiss()
                popup.g.d()
            }
            9 -> (b as j0_2).a.invoke()
            10 -> {
                val dialog = b as l_2
                dialog.dismiss()
                dialog.g.d()
            }
            11 -> {
                val popupLayout = b as n_2
                popupLayout.d()
                m_2.f(popupLayout, null)
                // removeViewImmediate detaches the view synchronously, within dispose, rather than
                // later.
                popupLayout.n.removeViewImmediate(popupLayout)
            }
            12 -> (b as c3.a_2).e = null
            13 -> (b as com.airbnb.android.showkase.ui.d_2).remove()
            // Deletes cached picture and cropped image files
            else -> (b as Context).cacheDir
                .listFiles()?.filter { StringsKt.g0(it.name, "picture") || StringsKt.g0(it.name, "cropped") }
                ?.map { it.delete() }
        }
    }
}
