package androidx.compose.foundation.relocation

import androidx.compose.foundation.gestures.j
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.node.d0_2
import androidx.compose.ui.node.k_2
import androidx.compose.ui.node.w
import androidx.compose.ui.q_2
import androidx.compose.ui.relocation.a_2
import e0.c_2
import kotlinx.coroutines.coroutineScope

internal class BringIntoViewResponderNode : q_2(), a_2, w {
    var o: j? = null

    /**
     * Set to true once [p] has been called.
     */
    var p = false

    companion object {
        /**
         * Returns the rect from [rectLocal] translated by the offset of [layoutCoordinates]
         * within the node's own coordinates, or `null` if the node isn't attached, hasn't had
         * [p] called yet, [layoutCoordinates] isn't attached, or [rectLocal] yields `null`.
         */
        @JvmStatic
        fun P0(
            node: BringIntoViewResponderNode,
            layoutCoordinates: LayoutCoordinates,
            rectLocal: () -> c_2?
        ): c_2? {
            if (!node.n || !node.p) {
                return null
            }
            val root = k_2.e(node)
            // Detached coordinates give null instead of an offset.
            val bounds = layoutCoordinates.takeIf { it.g() } ?: return null
            val local = rectLocal() ?: return null
            return local.i(root.F(bounds, false).d())
        }


    }

    override fun E0(): Boolean = false

    override fun p(coordinates: LayoutCoordinates) {
        // p is never set back to false here, so after the first call P0 stops returning null on
        // this check alone.
        p = true
    }

    override suspend fun C0(
        nodeCoordinates: d0_2,
        rectLocal: () -> c_2?
    ) {
        // This is a lambda, so P0 runs each time it is invoked rather than once here, re-reading
        // n, p and rectLocal at that moment.
        val parentRect = { P0(this, nodeCoordinates, rectLocal) }
        // coroutineScope returns only after every child started inside bringIntoViewScope
        // finishes, and a failure in one child cancels the rest.
        coroutineScope {
            bringIntoViewScope(this@BringIntoViewResponderNode, nodeCoordinates, rectLocal, parentRect)
        }
    }
}
