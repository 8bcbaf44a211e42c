package windowmetrics

import android.app.Activity
import android.graphics.Rect

/** Window bounds on older systems (before the window manager reports them itself). */
object WindowMetricsCompat {
    const val TAG: String = "WindowMetricsCompat"

    /** The calculator handed to the window-metrics decorator. */
    @JvmStatic
    val instance: WindowMetricsCompat get() = this

    /** The activity's window area as the display reports it. */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun computeBoundsApi28(activity: Activity): Rect = Rect().also { activity.windowManager.defaultDisplay.getRectSize(it) }
}
