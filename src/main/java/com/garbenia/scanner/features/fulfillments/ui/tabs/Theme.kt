/*
 * Holds the tab row's fixed sizes as dp and sp constants, grouped in nested objects by kind, so
 * callers read them as, for example, Theme.Spacing.EIGHT.
 */
package com.garbenia.scanner.features.fulfillments.ui.tabs

import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** The design sizes the pick-and-pack tab row is drawn with. */
object Theme {
    object BorderWidth {
        val TEN = 10.dp
    }

    object Spacing {
        val ZERO = 0.dp
        val TWO = 2.dp
        val EIGHT = 8.dp
        val TWENTY_FOUR = 24.dp
    }

    object CornerRadiiSize {
        val NONE_CORNERS = 0.dp
        val TWENTY = 20.dp
    }

    object Typography {
        object FontSize {
            val NORMAL = 14.sp
        }

        object LetterSpacing {
            val INCREASED = 0.5.sp
        }

        object LineHeight {
            val EIGHTEEN = 18.sp
        }
    }
}
