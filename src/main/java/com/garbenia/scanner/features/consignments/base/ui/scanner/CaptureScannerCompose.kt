/*
 * A single Function3 class whose two constructors choose which of two composable bodies invoke
 * runs, using a kind field. Kind 0 holds a click function and an index: it remembers an
 * IndexedClickLambda for that pair and passes it, a modifier and content built from
 * IndexedContentLambda(index) to e_2.h. Kind 1 holds an index and a SnapshotStateList: it takes
 * the TabPosition at that index from the first argument and a Measure from its own list. It then
 * passes the measured width, the position-derived modifier and a copied shape to J1_2.a.b.
 */
package com.garbenia.scanner.features.consignments.base.ui.scanner

import androidx.compose.material3.A_2
import androidx.compose.material3.TabPosition
import androidx.compose.material3.J1_2
import androidx.compose.material3.o1_2
import androidx.compose.material3.q1_2
import androidx.compose.material3.y_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.r_2
import shape.ContainerShape
import shape.FixedCorner
import units.Measure

/**
 * The captured field is a Function1 when kind is 0 and a SnapshotStateList when kind is 1, and
 * invoke casts it to match.
 */
class CaptureScannerCompose : Function3<Any?, Any?, Any?, Any?> {
    val kind: Int
    val index: Int
    val captured: Any?

    constructor(index: Int, captured: SnapshotStateList<*>) {
        kind = 1
        this.index = index
        this.captured = captured
    }

    constructor(captured: Function1<*, *>, index: Int) {
        kind = 0
        this.captured = captured
        this.index = index
    }

    /**
     * p2 must always be a Composer, p1 is read only by kind 1, and p3 is never used; both branches
     * return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p2 as Composer
                val composerImpl = composer as Composer
                composerImpl.T(-1633490746)
                val onClick = captured as Function1<*, *>
                val changed = composerImpl.g(onClick)
                val index = index
                val invalid = changed or composerImpl.e(index)
                var cached = composerImpl.H()
                // Reuse the remembered click handler unless its inputs changed
                if (invalid || cached == androidx.compose.runtime.j.a) {
                    cached = IndexedClickLambda(onClick, index, 0)
                    composerImpl.e0(cached)
                }
                val onTabClick = cached as Function0<*>
                composerImpl.p(false)
                androidx.compose.material3.e_2.h(
                    onTabClick,
                    androidx.compose.foundation.g_2.e(
                        androidx.compose.ui.o_2.a,
                        r_2.b(0.7f, (composerImpl.k(A_2.a) as y_2).n),
                        (composerImpl.k(q1_2.a) as o1_2).c,
                    ),
                    false,
                    null,
                    null,
                    androidx.compose.runtime.internal.b_2.e(1363536284, IndexedContentLambda(index), composerImpl),
                    composerImpl,
                    196608,
                    28,
                )
                return Unit
            }
            else -> {
                // p1 must be a List with a TabPosition at index, and the captured list must hold a
                // Measure at that same index; if either list is shorter, IndexOutOfBoundsException
                // is thrown.
                val list = p1 as List<*>
                val composer = p2 as Composer
                val defaults = J1_2.a
                val index = index
                val modifier: Modifier = J1_2.d(list[index] as TabPosition)
                // The width is read from the SnapshotStateList during composition, so changing
                // that entry causes this body to recompose with the new width.
                val width = ((captured as SnapshotStateList<*>).get(index) as Measure).value
                val localShapes: ProvidableCompositionLocal = q1_2.a
                val shape = ((composer as Composer).k(localShapes) as o1_2).b
                val zero = 0f
                val corner = FixedCorner(zero)
                defaults.b(
                    width,
                    0.0f,
                    0,
                    12,
                    0L,
                    composer,
                    modifier,
                    ContainerShape.copyWith(shape, null, null, FixedCorner(zero), corner, 3),
                )
                return Unit
            }
        }
    }
}
