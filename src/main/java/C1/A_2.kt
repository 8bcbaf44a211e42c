package C1

import android.view.View
import androidx.recyclerview.widget.OrientationHelper

/**
 * RecyclerView's OrientationHelper under its shrunk name: b = getDecoratedEnd, e = getDecoratedStart,
 * j = getStartAfterPadding, k = getTotalSpace.
 */
typealias A_2 = OrientationHelper

fun OrientationHelper.b(view: View): Int = getDecoratedEnd(view)

fun OrientationHelper.e(view: View): Int = getDecoratedStart(view)

fun OrientationHelper.j(): Int = startAfterPadding

fun OrientationHelper.k(): Int = totalSpace
