package C1

import android.view.View
import androidx.recyclerview.widget.OrientationHelper

/**
 * RecyclerView's OrientationHelper members under their shrunk names: b = getDecoratedEnd, e = getDecoratedStart,
 * j = getStartAfterPadding, k = getTotalSpace.
 */
fun OrientationHelper.b(view: View): Int = getDecoratedEnd(view)

fun OrientationHelper.e(view: View): Int = getDecoratedStart(view)

fun OrientationHelper.j(): Int = startAfterPadding

fun OrientationHelper.k(): Int = totalSpace
