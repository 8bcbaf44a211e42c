/*
 * Supplies the header row of a lazy outlet list as a reusable composable lambda that shows the
 * outlets header string as subtitle text with the theme's header padding.
 */
package com.garbenia.scanner.features.inventory.outlet

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.ui.theme.AppDimens
import com.garbenia.scanner.R
import ui.ReceiveRoutes

object OutletHeaderItem {
    val content: @Composable LazyItemScope.() -> Unit = {
        ReceiveRoutes.SubtitleText(
            text = stringResource(R.string.inventory_outlets_header),
            modifier = Modifier.padding(AppDimens.headerPadding),
        )
    }
}
