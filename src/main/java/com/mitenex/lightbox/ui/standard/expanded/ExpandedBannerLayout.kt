/*
 * Builds the content slot for the expanded product details screen as a lambda that takes the
 * scaffold padding. Up to two success banners come first, each gated by its own flag, and then a
 * padded row holds an optional image pane beside the detail pane. All data comes from one
 * ProductDetailsState, while callbacks, enabled and onAction pass straight through to
 * ExpandableDetailInfo.
 */
package com.mitenex.lightbox.ui.standard.expanded

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.mitenex.lightbox.ui.banner.AdjustInventoryBanner
import com.mitenex.lightbox.ui.banner.EditProductBanner
import com.mitenex.lightbox.ui.banner.SuccessBanner
import inventory.report.CompositeProduct
import inventory.report.ProductDetailsState
import productdetails.VariantGroup
import app.bridge.ObjectWrapper

/**
 * The function returns a lambda instead of composing directly, so the state and flags are captured
 * when it is built and read each time the slot composes.
 */
internal fun ExpandedBannerLayout(
    uiState: ProductDetailsState,
    showTopBanner: Boolean,
    showBottomBanner: Boolean,
    callbacks: ObjectWrapper,
    onAction: (ProductDetailsAction) -> Unit,
    enabled: Boolean
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    if (showTopBanner) {
        // Both banners can show at the same time, and each uses the footer display name. They sit
        // outside the Row, so the scaffold padding is not applied to them.
        SuccessBanner(uiState.footer.displayName, EditProductBanner)
    }
    if (showBottomBanner) {
        SuccessBanner(uiState.footer.displayName, AdjustInventoryBanner)
    }
    Row(
        modifier = Modifier.padding(paddingValues).fillMaxSize(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With images, the two weights split the width left after the 1dp divider in a 1:3 ratio,
        // so a 401dp row gives a 100dp image pane and a 300dp detail pane. Without images, the
        // detail box is the only weighted child and fills the whole row.
        if (uiState.footer.images.isNotEmpty()) {
            Box(
                modifier = Modifier.fillMaxHeight()
                    .weight(1f)
                    .background(MaterialTheme.colorScheme.background)
            ) {
                io.ktor.util.pipeline.h_2.c(uiState.footer.images, true)
            }
            VerticalDivider(modifier = Modifier.fillMaxHeight().width(1.dp))
        }
        Box(
            modifier = Modifier.background(MaterialTheme.colorScheme.surface)
                .fillMaxHeight()
                .weight(3f)
        ) {
            // isVariantGroup and variantProducts are set only when the state is a VariantGroup,
            // and variantGroupProducts only when it is a CompositeProduct. For any other state
            // both lists are null.
            ExpandableDetailInfo(
                inventoryInfo = uiState.inventory,
                footerInfo = uiState.footer,
                headerInfo = uiState.header,
                pricingInfo = uiState.pricing,
                itemsSoldInfo = uiState.itemsSold,
                isVariantGroup = uiState is VariantGroup,
                variantProducts = (uiState as? VariantGroup)?.products,
                variantGroupProducts = (uiState as? CompositeProduct)?.products,
                callbacks = callbacks,
                enabled = enabled,
                onAction = onAction,
            )
        }
    }
}
