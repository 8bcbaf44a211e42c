/*
 * Holds three lazy-list item lambdas for the update-order list as object properties, so every use
 * shares the same lambda instances. HeaderContent and ItemContent both call c_2.i with top spacing
 * and the id and add-adjusted strings, and ItemContent also paints a surface-coloured rectangle
 * behind that call. EmptyContent draws only a full-width divider.
 */
package com.garbenia.scanner.features.lists.ui.updateorder

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import com.garbenia.scanner.R
import org.slf4j.helpers.c_2
import app.ui.theme.AppDimens
import app.ui.util.UiHelpers

internal object UpdateOrderItemRenderer {
    /**
     * No background is set, so whatever lies behind the list shows through.
     */
    val HeaderContent: @Composable LazyItemScope.() -> Unit = {
        c_2.i(
            Modifier.padding(top = AppDimens.spacing),
            com.google.common.util.concurrent.c_2.C(R.string.id),
            com.google.common.util.concurrent.c_2.C(R.string.add_adjusted),
            true,
        )
    }

    /**
     * Only a divider, with no text row.
     */
    val EmptyContent: @Composable LazyItemScope.() -> Unit = {
        UiHelpers.FullWidthDivider()
    }

    // Header row drawn on the surface colour, inside a box with the same background
    val ItemContent: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier.background(
                color = MaterialTheme.colorScheme.surface,
                shape = RectangleShape,
            ),
        ) {
            // Because background follows padding in the chain, it fills only the area below the
            // top spacing; the Box's own surface background covers that spacing.
            c_2.i(
                Modifier
                    .padding(top = AppDimens.spacing)
                    .background(
                        color = MaterialTheme.colorScheme.surface,
                        shape = RectangleShape,
                    ),
                com.google.common.util.concurrent.c_2.C(R.string.id),
                com.google.common.util.concurrent.c_2.C(R.string.add_adjusted),
                true,
            )
        }
    }
}
