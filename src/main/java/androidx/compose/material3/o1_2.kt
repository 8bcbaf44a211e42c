package androidx.compose.material3

import androidx.compose.foundation.shape.CornerBasedShape

/** Shrunk name of Shapes as compiled-shape code reads it: its shapes in constructor order (q1_2.a hands it out). */
class o1_2(@JvmField val shapes: Shapes) {
    @JvmField val a: CornerBasedShape = shapes.extraSmall
    @JvmField val b: CornerBasedShape = shapes.small
    @JvmField val c: CornerBasedShape = shapes.medium
    @JvmField val d: CornerBasedShape = shapes.large
    @JvmField val e: CornerBasedShape = shapes.extraLarge
}
