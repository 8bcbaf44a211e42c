@file:JvmName("SegmentedButtonColorsPacked")

package androidx.compose.material3

import androidx.compose.ui.graphics.Color

/**
 * SegmentedButtonColors under its shrunk name, from the twelve colours as packed Longs: active container, content and
 * border; inactive container, content and border; then the same six when disabled.
 */
fun h1_2(
    activeContainer: Long, activeContent: Long, activeBorder: Long,
    inactiveContainer: Long, inactiveContent: Long, inactiveBorder: Long,
    disabledActiveContainer: Long, disabledActiveContent: Long, disabledActiveBorder: Long,
    disabledInactiveContainer: Long, disabledInactiveContent: Long, disabledInactiveBorder: Long,
): SegmentedButtonColors = SegmentedButtonColors(
    Color(activeContainer.toULong()), Color(activeContent.toULong()), Color(activeBorder.toULong()),
    Color(inactiveContainer.toULong()), Color(inactiveContent.toULong()), Color(inactiveBorder.toULong()),
    Color(disabledActiveContainer.toULong()), Color(disabledActiveContent.toULong()), Color(disabledActiveBorder.toULong()),
    Color(disabledInactiveContainer.toULong()), Color(disabledInactiveContent.toULong()), Color(disabledInactiveBorder.toULong()),
)
