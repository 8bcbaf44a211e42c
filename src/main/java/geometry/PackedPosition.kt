package geometry

import androidx.compose.ui.unit.IntOffset

/** A position packed in a Long as Compose packs an IntOffset: x in the high 32 bits, y in the low 32. */
object PackedPosition {
    fun areEqual(first: Long, second: Long): Boolean = first == second

    fun asString(position: Long): String = IntOffset((position shr 32).toInt(), position.toInt()).toString()
}
