/*
 * Renders the sticky header row of the transfer list as a Box whose modifier takes colors.n from
 * A_2.a.current, holding a call that receives the product details header label and the quantity
 * label.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers.addtoexisting

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.A_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.x_2

import com.garbenia.scanner.R

import app.ui.theme.AppDimens

/**
 * The Int argument is ignored, so every header instance renders the same content.
 */
val StickyHeaderContent: @Composable LazyItemScope.(Int) -> Unit = { _ ->
    val colors = A_2.a.current
    Box(
        modifier = androidx.compose.foundation.g_2.e(
            Modifier,
            colors.n,
            x_2.a
        )
    ) {
        // The Modifier gets top padding of AppDimens.spacing; the two resolved strings and true
        // follow it.
        org.slf4j.helpers.c_2.i(
            androidx.compose.foundation.layout.b_2.t(
                Modifier,
                top = AppDimens.spacing
            ),
            com.google.common.util.concurrent.c_2.C(R.string.product_info_details_header_label),
            com.google.common.util.concurrent.c_2.C(R.string.label_quantity),
            true
        )
    }
}
