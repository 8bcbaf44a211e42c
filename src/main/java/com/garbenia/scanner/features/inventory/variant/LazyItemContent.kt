/*
 * Supplies the two fixed item bodies for the variant list. The caption header goes above the
 * variant rows when there are any, and the empty message stands in for both header and rows when
 * the list is empty.
 */
package com.garbenia.scanner.features.inventory.variant

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.components.ListDivider as FullWidthDivider
import com.garbenia.scanner.R
import typography.CaptionText
import typography.SubtitleText
import app.ui.theme.AppDimens

// Column captions shown above the variant rows
internal val headerItem: @Composable LazyItemScope.() -> Unit = {
    Column {
        // SpaceBetween on a full-width row pushes the variant caption to the start and the
        // quantity caption to the end.
        Row(
            modifier = Modifier
                .padding(top = AppDimens.headerTopPadding, bottom = AppDimens.headerBottomPadding)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            CaptionText(stringResource(R.string.inventory_variants_variant_header))

            CaptionText(stringResource(R.string.inventory_variants_quantity_header))
        }

        // Separates the captions from the first variant row, which carries its own divider below.
        FullWidthDivider()
    }
}

/**
 * Shown as the only item when the screen has no variants to list.
 */
internal val emptyItem: @Composable LazyItemScope.() -> Unit = {
    SubtitleText(stringResource(R.string.inventory_variants_empty))
}
