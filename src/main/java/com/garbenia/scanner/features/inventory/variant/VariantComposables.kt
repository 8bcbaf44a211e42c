package com.garbenia.scanner.features.inventory.variant

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppDimens
import com.garbenia.scanner.R
import typography.SubtitleText

/**
 * The variant list's fixed items. Both composable lambdas are built once when the object loads from the shared
 * LazyItemContent items, each under a fixed key (the Java holders' form); the rows builder adds the title and the
 * column header.
 */
object VariantComposables {
    @JvmField
    val firstComposable: ComposableLambda = composableLambdaInstance(1452437150, false, emptyItem)

    @JvmField
    val secondComposable: ComposableLambda = composableLambdaInstance(-1847131499, false, com.garbenia.scanner.features.inventory.variant.headerItem)

    /** The list's title. */
    val titleItem: @Composable LazyItemScope.() -> Unit = {
        SubtitleText(stringResource(R.string.inventory_title), modifier = Modifier.padding(top = AppDimens.headerTopPadding))
    }

    /** The column captions over the rows. */
    val headerItem: @Composable LazyItemScope.() -> Unit get() = com.garbenia.scanner.features.inventory.variant.headerItem
}
