package icontypes

import com.garbenia.scanner.R

/** The kinds of status icon (placeholder art each): primary information, secondary warning, tertiary failure. */
enum class IconType(val resId: Int) {
    Primary(R.drawable.ic_info_line_24),
    Secondary(R.drawable.icon_warning_triangle),
    Tertiary(R.drawable.ic_cross),
}
