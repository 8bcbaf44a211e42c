/*
 * Holds d_2 nodes in a, starting with 16 slots. bringIntoView passes each of the first a.c entries
 * of a.a, cast to d_2, to b_2.a with a lambda that returns rect.
 */
package androidx.compose.foundation.relocation

import androidx.compose.runtime.collection.e_2
import androidx.compose.ui.relocation.b_2
import e0.c_2

internal class BringIntoViewRequesterImpl : BringIntoViewRequester {
    val a =
        e_2(arrayOfNulls<d_2>(16))

    override suspend fun bringIntoView(rect: c_2?) {
        // Snapshot the node array and its size before iterating.
        val nodes = a.a
        val size = a.c
        for (index in 0 until size) {
            b_2.a(nodes[index] as d_2) { rect }
        }
    }
}
