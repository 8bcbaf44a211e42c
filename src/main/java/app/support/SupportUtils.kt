package app.support

import android.util.Log
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.roundToIntRect

object SupportUtils {
    /** The rectangle rounded to whole pixels. */
    @JvmStatic
    fun toBounds(rect: Rect): IntRect = rect.roundToIntRect()

    /** Whether the tag logs at this level (android.util.Log levels, 2 = verbose). */
    @JvmStatic
    fun isLoggable(level: Int, tag: String): Boolean = Log.isLoggable(tag, level)

    @JvmStatic
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }
}
