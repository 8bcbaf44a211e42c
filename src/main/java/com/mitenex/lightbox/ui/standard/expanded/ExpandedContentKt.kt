/*
 * Builds an expanded product-details screen in Compose. ExpandedContent lays out a scaffold with
 * the product name, a close button and an actions menu, and shows either a spinner or
 * ExpandedDetails. ExpandedDetails draws a header and a summary row, then either a variant list,
 * an entry list led by tabs, or the tabs alone. TabContent keeps the selected tab and runs the
 * view-tracking and inventory callbacks when a tab is shown. The two overloads that take a
 * Composer cast their untyped arguments and invoke a composable lambda directly; the
 * ExpandedContent one also overlays success banners. The JvmName annotation makes Java see these
 * top-level functions as static members of a class named ExpandedContentComposables.
 */
@file:JvmName("ExpandedContentComposables")

package com.mitenex.lightbox.ui.standard.expanded

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.ui.theme.AppDimens
import com.mitenex.lightbox.R
import com.mitenex.lightbox.ui.banner.AdjustInventoryBanner
import com.mitenex.lightbox.ui.banner.EditProductBanner
import components.ActionText
import components.ItemsSoldTab
import components.ProductHeader
import typography.SectionTitle
import controller.ProductDetailsController
import details.DetailsTab
import inventory.InfoItem
import inventory.InventoryTab
import inventory.report.DetailsInfo
import inventory.report.InventoryInfo
import inventory.report.ItemsSoldInfo
import inventory.report.PricingInfo
import inventory.report.ProductAction
import inventory.report.ProductDetailsState
import inventory.report.ProductInfo
import inventory.report.ProductVariant
import pricing.PricingTab
import tracking.ProductDetailsTracker

/**
 * Screen entry point: state supplies every section, and enabledActions fills the top bar menu.
 * While isLoading is true the body shows only a spinner. The variant, controller and callback
 * arguments pass through unchanged to ExpandedDetails.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExpandedContent(
    state: ProductDetailsState,
    onCancel: () -> Unit,
    controller: ProductDetailsController?,
    showVariants: Boolean,
    onInventorySelected: (String) -> Unit,
    loadVariantProductSales: (String) -> Unit,
    enabledActions: ArrayList<ProductAction>,
    isLoading: Boolean,
    trackViews: Boolean,
) {
    LaunchedEffect(Unit) {
        // The fully qualified name selects the package-level function rather than the lambda
        // parameter of the same name. Because the effect is keyed on Unit, it runs once when this
        // content enters composition and does not run again when state changes.
        com.mitenex.lightbox.ui.standard.expanded.loadVariantProductSales(state, loadVariantProductSales)
    }
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(state.productInfo.displayName) },
                navigationIcon = {
                    IconButton(onClick = onCancel) {
                        Icon(Icons.Default.Close, contentDescription = null)
                    }
                },
                actions = { ExpandedActions(enabledActions) },
            )
        },
        content = { paddingValues ->
            Box(Modifier.padding(paddingValues).fillMaxSize()) {
                // The overload that takes a Composer always passes false here, so the spinner
                // appears only through direct composable callers.
                if (isLoading) {
                    CircularProgressIndicator(Modifier.align(Alignment.Center))
                } else {
                    ExpandedDetails(
                        state.inventoryInfo,
                        state.productInfo,
                        state.pricingInfo,
                        state.itemsSoldInfo,
                        state.detailsInfo,
                        showVariants,
                        state.variants,
                        state.entries,
                        controller,
                        trackViews,
                        onInventorySelected,
                    )
                }
            }
        },
    )
}

/**
 * ExpandedContent as its compiled callers (the lightbox content and its restart lambda) call it, composer in hand:
 * [loadItemsSold] loads a product's items sold by id, [onInventorySelected] its stock on the way. The host's views are
 * reported when [controller] (the window's host) is a [ProductDetailsController]. The last two flags are the window's
 * banner flags (LightboxActivity's PRODUCT_SHOW_EDIT_BANNER and PRODUCT_SHOW_INVENTORY_BANNER): the product was just
 * saved, or its stock adjusted, and the matching success banner shows over the details. The body calls this only with
 * the product loaded.
 */
@Suppress("UNCHECKED_CAST")
fun ExpandedContent(
    changed: Int,
    state: ProductDetailsState,
    controller: Any?,
    composer: Composer,
    enabledActions: ArrayList<*>,
    onCancel: () -> Unit,
    loadItemsSold: (String) -> Unit,
    onInventorySelected: (String) -> Unit,
    showVariants: Boolean,
    showEditBanner: Boolean,
    showInventoryBanner: Boolean,
) {
    // The details are built with isLoading false and trackViews true. A controller that is not a
    // ProductDetailsController becomes null through the safe cast, so no tracker calls are made.
    // The list is cast without a check, so elements of the wrong type fail only when an action is
    // used.
    val content: @Composable () -> Unit = {
        Box {
            ExpandedContent(state, onCancel, controller as? ProductDetailsController, showVariants, onInventorySelected, loadItemsSold, enabledActions as ArrayList<ProductAction>, false, true)
            // Each banner is drawn after the content inside the same Box, so it sits on top of the
            // details. If both flags are set, both banners are drawn, the inventory one last.
            if (showEditBanner) {
                EditProductBanner(state.productInfo.displayName, EditProductBanner.Instance)
            }
            if (showInventoryBanner) {
                // This uses the same EditProductBanner composable as the edit case, passing
                // AdjustInventoryBanner.Instance as the second argument.
                EditProductBanner(state.productInfo.displayName, AdjustInventoryBanner.Instance)
            }
        }
    }
    (content as (Composer, Int) -> Unit)(composer, changed)
}

/**
 * Shows an "actions" label that opens a dropdown with one item per enabled action, in list order.
 * The open flag is remembered locally, so each instance of this composable tracks its own menu.
 */
@Composable
fun ExpandedActions(enabledActions: ArrayList<ProductAction>) {
    var expanded by remember { mutableStateOf(false) }
    Column {
        ActionText(
            text = stringResource(R.string.lightbox_actions),
            color = MaterialTheme.colorScheme.secondary,
            modifier = Modifier.padding(AppDimens.contentPadding).clickable { expanded = true },
        )
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            modifier = Modifier.background(MaterialTheme.colorScheme.surface, RectangleShape),
        ) {
            // Each item closes the menu before running its action. A recomposition caused by the
            // action therefore finds the menu already dismissed.
            enabledActions.forEach { action ->
                DropdownMenuItem(
                    text = { Text(stringResource(action.titleRes)) },
                    onClick = {
                        expanded = false
                        action.onClick()
                    },
                )
            }
        }
    }
}

/**
 * Shows a tab row and the content of the selected tab. The inventory and pricing tabs always
 * appear; the items-sold and details tabs appear only when their info is non-null.
 */
@Composable
fun TabContent(
    productInfo: ProductInfo,
    pricingInfo: PricingInfo,
    inventoryInfo: InventoryInfo,
    itemsSoldInfo: ItemsSoldInfo? = null,
    detailsInfo: DetailsInfo?,
    isExpanded: Boolean,
    tracker: ProductDetailsTracker?,
    trackViews: Boolean,
    onInventorySelected: (String) -> Unit,
) {
    // Tab indexes are fixed to content (0 inventory, 1 pricing, 2 items sold, 3 details), not to
    // position in the row. A missing items-sold tab therefore leaves a gap in the numbering.
    var selectedTab by remember { mutableStateOf(0) }
    Column {
        TabRow(
            selectedTabIndex = selectedTab,
            modifier = Modifier.widthIn(400.dp, 500.dp).padding(AppDimens.contentPadding),
            containerColor = MaterialTheme.colorScheme.surface,
            contentColor = MaterialTheme.colorScheme.primary,
            indicator = { tabPositions ->
                TabRowDefaults.SecondaryIndicator(Modifier.tabIndicatorOffset(tabPositions[minOf(selectedTab, tabPositions.lastIndex)]))
            },
            tabs = {
                Tab(
                    selected = selectedTab == 0,
                    onClick = { selectedTab = 0 },
                    text = { Text(stringResource(R.string.inventory)) },
                )
                Tab(
                    selected = selectedTab == 1,
                    onClick = { selectedTab = 1 },
                    text = { Text(stringResource(R.string.pricing)) },
                )
                if (itemsSoldInfo != null) {
                    Tab(
                        selected = selectedTab == 2,
                        onClick = { selectedTab = 2 },
                        text = { Text(stringResource(R.string.items_sold)) },
                    )
                }
                if (detailsInfo != null) {
                    Tab(
                        selected = selectedTab == 3,
                        onClick = { selectedTab = 3 },
                        text = { Text(stringResource(R.string.details)) },
                    )
                }
            },
        )
        when (selectedTab) {
            0 -> {
                // This effect runs when the inventory tab enters composition, including each
                // return to it, and again when the product id changes. The view is reported only
                // when trackViews is set and a tracker exists.
                LaunchedEffect(productInfo.id) {
                    if (trackViews) {
                        tracker?.onInventoryViewed()
                    }
                }
                // This effect is kept separate from the tracking one, so onInventorySelected
                // receives the product id even when trackViews is false or the tracker is null.
                LaunchedEffect(productInfo.id) {
                    onInventorySelected(productInfo.id)
                }
                InventoryTab(true, productInfo, inventoryInfo, isExpanded)
            }
            1 -> {
                // Keyed on Unit, so it fires each time the pricing tab is entered but not when the
                // product changes; the view is reported only when trackViews is set.
                LaunchedEffect(Unit) {
                    if (trackViews) {
                        tracker?.onPricingViewed()
                    }
                }
                PricingTab(true, pricingInfo, productInfo, isExpanded)
            }
            2 -> {
                // Tab 2 is offered only when itemsSoldInfo is non-null. The check keeps this
                // branch empty rather than failing if the index is reached without it.
                if (itemsSoldInfo != null) {
                    ItemsSoldTab(true, productInfo, itemsSoldInfo, isExpanded)
                }
            }
            // Tab 3 is offered only when detailsInfo is non-null, which is what the non-null
            // assertion relies on.
            3 -> DetailsTab(true, productInfo, detailsInfo!!, isExpanded)
            else -> {}
        }
    }
}

/**
 * Chooses among three layouts. When variants are enabled and present, it shows a variant list
 * without tabs. Otherwise, when entries exist, it shows a scrolling list with the tabs first and
 * then each entry. If neither applies, it shows the tabs alone.
 */
@Composable
fun ExpandedDetails(
    inventoryInfo: InventoryInfo,
    productInfo: ProductInfo,
    pricingInfo: PricingInfo,
    itemsSoldInfo: ItemsSoldInfo,
    detailsInfo: DetailsInfo,
    hasVariants: Boolean,
    variants: List<ProductVariant>?,
    entries: List<ProductVariant>?,
    controller: ProductDetailsController?,
    trackViews: Boolean,
    onInventorySelected: (String) -> Unit,
) {
    // Both conditions must hold. Example: hasVariants true with an empty variants list gives
    // false, so the entries or tabs-only layout is used instead.
    val showVariants = hasVariants && !variants.isNullOrEmpty()
    Column {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(AppDimens.itemSpacing),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Spacer(Modifier.height(AppDimens.headerSpacing))
            ProductHeader(productInfo.displayName, productInfo.imageUrl, true)
        }
        // Summary rows; the outlet row is only shown when an outlet inventory is present
        val summary = if (inventoryInfo.outletInventory == null) {
            // toMap keeps insertion order, so the row reads stock, optional outlet stock, then
            // price. A null total quantity shows the not-tracked text instead.
            listOf(
                stringResource(R.string.lightbox_total_stock) to (inventoryInfo.totalQuantity ?: stringResource(R.string.lightbox_not_tracked)),
                stringResource(R.string.scan_retail_price) to pricingInfo.price,
            ).toMap()
        } else {
            // The outlet label falls back to the "your outlet" text when no outlet name is given,
            // and a null outlet quantity shows the not-tracked text.
            listOf(
                stringResource(R.string.lightbox_total_stock) to (inventoryInfo.totalQuantity ?: stringResource(R.string.lightbox_not_tracked)),
                stringResource(
                    R.string.lightbox_outlet_stock,
                    inventoryInfo.outletInventory?.outletName ?: stringResource(R.string.lightbox_your_outlet),
                ) to (inventoryInfo.outletInventory?.quantity ?: stringResource(R.string.lightbox_not_tracked)),
                stringResource(R.string.scan_retail_price) to pricingInfo.price,
            ).toMap()
        }
        // SpaceBetween spreads the two or three summary items across the full width.
        Row(
            modifier = Modifier.fillMaxWidth().padding(AppDimens.contentPadding),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            for ((label, value) in summary) {
                InfoItem(label, value)
            }
        }
        if (showVariants) {
            SectionTitle(
                text = stringResource(R.string.list_header_product),
                modifier = Modifier.padding(AppDimens.contentPadding),
            )
            HorizontalDivider(Modifier)
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(AppDimens.itemSpacing),
            ) {
                // Variant rows get detailsInfo, trackViews and onInventorySelected but no
                // controller.
                items(variants.orEmpty()) { variant ->
                    VariantItem(variant, detailsInfo, trackViews, onInventorySelected)
                }
            }
        } else if (!entries.isNullOrEmpty()) {
            LazyColumn(
                modifier = Modifier.padding(AppDimens.contentPadding).fillMaxSize(),
                verticalArrangement = Arrangement.spacedBy(AppDimens.itemSpacing),
            ) {
                // The tabs are the first lazy item, so they scroll together with the entry rows
                // below. This call passes no itemsSoldInfo, so the default null hides the
                // items-sold tab in this layout.
                item {
                    TabContent(
                        productInfo,
                        pricingInfo,
                        inventoryInfo,
                        detailsInfo = detailsInfo,
                        isExpanded = true,
                        tracker = controller,
                        trackViews = trackViews,
                        onInventorySelected = onInventorySelected,
                    )
                }
                items(entries) { entry ->
                    VariantItem(entry, detailsInfo, trackViews, onInventorySelected)
                }
            }
        } else {
            // Only this fallback layout passes itemsSoldInfo, so it is the only one that can show
            // the items-sold tab.
            TabContent(
                productInfo,
                pricingInfo,
                inventoryInfo,
                itemsSoldInfo,
                detailsInfo,
                true,
                controller,
                trackViews,
                onInventorySelected,
            )
        }
    }
}

/** ExpandedDetails as its restart lambda (ExpandedContent.java) calls it, composer in hand; see the bridge above for [controller]. */
@Suppress("UNCHECKED_CAST")
fun ExpandedDetails(
    inventoryInfo: InventoryInfo,
    productInfo: ProductInfo,
    pricingInfo: PricingInfo,
    itemsSoldInfo: ItemsSoldInfo,
    detailsInfo: DetailsInfo,
    hasVariants: Boolean,
    variants: List<*>?,
    entries: List<*>?,
    controller: Any?,
    trackViews: Boolean,
    onInventorySelected: (String) -> Unit,
    composer: Composer,
    changed: Int,
) {
    // The variant and entry lists are cast without a check. The controller goes through a safe
    // cast, so any other type becomes a null tracker. The lambda is then invoked with the given
    // composer and change flags.
    val content: @Composable () -> Unit = {
        ExpandedDetails(inventoryInfo, productInfo, pricingInfo, itemsSoldInfo, detailsInfo, hasVariants, variants as List<ProductVariant>?,
            entries as List<ProductVariant>?, controller as? ProductDetailsController, trackViews, onInventorySelected)
    }
    (content as (Composer, Int) -> Unit)(composer, changed)
}
