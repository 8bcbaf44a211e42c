package androidx.compose.foundation.text.selection

import androidx.collection.x_2

/** Compose's (internal) InternalPointerEvent under its shrunk name: a the changes by pointer id, b the event they came from. */
open class y_2(@JvmField val a: x_2, @JvmField val b: Any?)
