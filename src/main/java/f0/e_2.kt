package f0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

/** Shrunk DrawScope: h() is the draw size (width and height as float bits, packed), Q(scope, …) drawLine. */
typealias e_2 = DrawScope

fun DrawScope.h(): Long = (size.width.toRawBits().toLong() shl 32) or (size.height.toRawBits().toLong() and 0xffffffffL)

private fun offset(packed: Long) = Offset(Float.fromBits((packed shr 32).toInt()), Float.fromBits(packed.toInt()))

/**
 * drawLine(color, start, end, strokeWidth, cap) as compiled code calls it: color, start and end packed; [defaults]
 * is drawLine's mask (bit 3 leaves strokeWidth at the hairline width, bit 4 the cap at its default; bits 5 to 8, path
 * effect, alpha, color filter and blend mode, are always left at their defaults here).
 */
fun DrawScope.Companion.Q(scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, defaults: Int) =
    scope.drawLine(
        Color(color.toULong()), offset(start), offset(end),
        strokeWidth = if (defaults and 8 != 0) Stroke.HairlineWidth else strokeWidth,
        cap = when {
            defaults and 16 != 0 -> Stroke.DefaultCap
            cap == 1 -> StrokeCap.Round
            cap == 2 -> StrokeCap.Square
            else -> StrokeCap.Butt
        },
    )
