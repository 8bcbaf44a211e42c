package colors

/** The colour arithmetic the code calls as ColorMath: androidx.core's ColorUtils. */
typealias ColorMath = androidx.core.graphics.ColorUtils
