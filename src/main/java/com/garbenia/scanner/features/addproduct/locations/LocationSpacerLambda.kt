/*
 * Holds three composable lambdas, each drawing one ListDivider, typed as LazyItemScope extensions
 * so they fit where lazy-list item content is expected.
 */
package com.garbenia.scanner.features.addproduct.locations

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.ui.components.ListDivider as FullWidthDivider
import app.ui.theme.AppDimens

// Divider items for lazy lists, with or without vertical padding.
object LocationSpacerLambda {
    @JvmField
    val spacerSmall: @Composable LazyItemScope.() -> Unit = {
        FullWidthDivider(Modifier.padding(vertical = AppDimens.spacingSmall))
    }

    @JvmField
    val spacerLarge: @Composable LazyItemScope.() -> Unit = {
        FullWidthDivider(Modifier.padding(vertical = AppDimens.spacingLarge))
    }

    /**
     * Passes no modifier, leaving spacing to ListDivider's defaults.
     */
    @JvmField
    val spacerNone: @Composable LazyItemScope.() -> Unit = {
        FullWidthDivider()
    }
}
