package app.compose

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

/** The value classes that compiled-shape code passes in their packed form, unpacked for the real composables. */
fun packedColor(value: Long): Color = Color(value.toULong())

fun packedTextUnit(value: Long): TextUnit = when (value and 0xFF_0000_0000L) {
    0x1_0000_0000L -> Float.fromBits(value.toInt()).sp
    0x2_0000_0000L -> Float.fromBits(value.toInt()).em
    else -> TextUnit.Unspecified
}

fun packedTextOverflow(value: Int): TextOverflow =
    listOf(TextOverflow.Clip, TextOverflow.Ellipsis, TextOverflow.Visible, TextOverflow.StartEllipsis, TextOverflow.MiddleEllipsis)
        .firstOrNull { it.hashCode() == value } ?: TextOverflow.Clip

/** Whether bit [index] of a compiled call's defaults mask is set (the argument is left to its default). */
fun isDefault(defaults: Int, index: Int): Boolean = (defaults shr index) and 1 != 0
