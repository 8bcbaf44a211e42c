package androidx.compose.material3

import androidx.compose.foundation.text.selection.TextSelectionColors
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import app.compose.invokeComposable

/**
 * Shrunk TextFieldDefaults as compiled-shape code calls it: d(…) is colors(…). The call passes the colors the field
 * sets, in order: focused, unfocused and disabled text; focused, unfocused and error container; cursor; selection
 * colors; focused, unfocused, disabled and error indicator; then nine more (icon, label and supporting colors).
 * [defaults] is colors()'s own defaults mask: bit i leaves colors() parameter i at its default.
 */
object N1_2 {
    // colors() parameter index of each argument
    private val INDEX = intArrayOf(0, 1, 2, 4, 5, 7, 8, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23)

    @JvmStatic
    fun d(
        focusedText: Long, unfocusedText: Long, disabledText: Long, focusedContainer: Long, unfocusedContainer: Long,
        errorContainer: Long, cursor: Long, selectionColors: TextSelectionColors?, focusedIndicator: Long,
        unfocusedIndicator: Long, disabledIndicator: Long, errorIndicator: Long, c12: Long, c13: Long, c14: Long,
        c15: Long, c16: Long, c17: Long, c18: Long, c19: Long, c20: Long, composer: Composer?, defaults: Int,
    ): TextFieldColors {
        val args = longArrayOf(
            focusedText, unfocusedText, disabledText, focusedContainer, unfocusedContainer, errorContainer, cursor, 0L,
            focusedIndicator, unfocusedIndicator, disabledIndicator, errorIndicator, c12, c13, c14, c15, c16, c17, c18,
            c19, c20,
        )
        // A defaulted color is Unspecified: colors() then keeps the theme's own value for it.
        val c = Array(args.size) { i ->
            if (defaults shr INDEX[i] and 1 != 0) Color.Unspecified else Color(args[i].toULong())
        }
        return invokeComposable(composer) {
            TextFieldDefaults.colors(
                focusedTextColor = c[0], unfocusedTextColor = c[1], disabledTextColor = c[2],
                focusedContainerColor = c[3], unfocusedContainerColor = c[4], errorContainerColor = c[5],
                cursorColor = c[6], selectionColors = if (defaults shr 10 and 1 != 0) null else selectionColors,
                focusedIndicatorColor = c[8], unfocusedIndicatorColor = c[9],
                disabledIndicatorColor = c[10], errorIndicatorColor = c[11],
                focusedLeadingIconColor = c[12], unfocusedLeadingIconColor = c[13], disabledLeadingIconColor = c[14],
                errorLeadingIconColor = c[15], focusedTrailingIconColor = c[16], unfocusedTrailingIconColor = c[17],
                disabledTrailingIconColor = c[18], errorTrailingIconColor = c[19], focusedLabelColor = c[20],
            )
        }
    }
}
