/*
 * Draws the top item of the register list: a column of two meta text lines taken from string
 * resources, spaced apart and padded on all sides.
 */
package com.garbenia.scanner.features.sell.ui.registerSelection

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.d_2
import com.google.common.util.concurrent.c_2
import com.garbenia.scanner.R
import common.ReceiveRoutes
import app.ui.theme.AppDimens

internal object RegisterListHeader {

    /**
     * Content is an extension on LazyItemScope, so it can only be called inside a lazy item, which
     * is why RegisterListContent wraps it in scope.item.
     */
    @Composable
    fun LazyItemScope.Content() {
        // The padding calls add up: the top uses verticalPadding, the bottom uses spacing, and
        // both sides reuse verticalPadding.
        Column(
            modifier = Modifier
                .padding(top = AppDimens.verticalPadding, bottom = AppDimens.spacing)
                .padding(horizontal = AppDimens.verticalPadding),
            verticalArrangement = Arrangement.spacedBy(AppDimens.spacing),
            horizontalAlignment = d_2.m,
        ) {
            ReceiveRoutes.MetaText(c_2.C(currentComposer, R.string.cash_out_reconcile_only_register_tagline))
            ReceiveRoutes.MetaText(c_2.C(currentComposer, R.string.cash_out_reconcile_only_register_subtitle))
        }
    }

}
