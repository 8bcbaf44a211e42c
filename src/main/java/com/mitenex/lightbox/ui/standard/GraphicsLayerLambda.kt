/*
 * Sets up a graphics layer from a sheet state. When kind is 0, the state is read as a
 * VisibleInventory; any other value reads it as a VisibleLocation. A state of the other subclass
 * fails the cast.
 */
package com.mitenex.lightbox.ui.standard

import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.o
import androidx.compose.ui.graphics.c
import androidx.compose.ui.graphics.g
import androidx.compose.ui.graphics.i
import androidx.compose.ui.graphics.d

// Applies the sheet's shadow, notched shape and clipping to a graphics layer.
class GraphicsLayerLambda(
    private val state: SheetState,
    private val kind: Int)
    : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(ctx: GraphicsLayerScope) {
        when (kind) {
            0 -> {
                ctx as GraphicsLayerScope
                // The shadow is o.c() multiplied by 4; for example, 2.5 becomes 10.
                val shadow = ctx.o.c() * 4
                ctx.g(shadow)
                // Only the source of triangleXOffset differs between the two branches; it sets
                // where the notch sits in the shape.
                ctx.i(NotchedShape((state as VisibleInventory).triangleXOffset))
                ctx.d(true)
            }
            else -> {
                ctx as GraphicsLayerScope
                val shadow = ctx.o.c() * 4
                ctx.g(shadow)
                ctx.i(NotchedShape((state as VisibleLocation).triangleXOffset))
                ctx.d(true)
            }
        }
    }
}
