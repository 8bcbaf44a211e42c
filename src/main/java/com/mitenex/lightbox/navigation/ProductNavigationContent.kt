/*
 * Registers product-detail destinations on a NavGraphBuilder, with one sealed subtype for each way
 * a product is shown. VariantContent adds one route that takes a child id and a requested tab. It
 * maps the tab string to a tab type, picks the matching child from composite or variant-group
 * state, and renders that tab's section. SimpleContent adds one fixed route for the product's own
 * inventory. Both start view-model loads and header callbacks inside LaunchedEffect, so they run
 * when a key changes rather than on every recomposition.
 */
package com.mitenex.lightbox.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.datastore.preferences.b
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import app.input.ProductInfoSection
import app.ui.common.ProductSalesSection
import app.ui.common2.PricingInfoSection
import com.google.common.util.concurrent.a
import details.ProductDetailsViewModel
import inventory.report.CompositeProduct
import inventory.report.InventoryTab
import inventory.report.ItemsSoldTab
import inventory.report.ProductDetailsState
import inventory.report.ProductTab
import inventory.report.TabType
import inventory.report.VariantGroup2

/**
 * Defines the composable content for each destination in product navigation.
 */
internal sealed class ProductNavigationContent {
    /**
     * Renders the content for the given destination within the NavHost.
     *
     * @param navGraphBuilder The NavGraphBuilder for adding composable destinations to the navigation graph
     * @param productData The product details (simple, variant group, or composite)
     * @param viewModel Loads the data shown on the inventory and pricing destinations
     * @param refresh Passed on when the inventory is loaded
     */
    @Composable
    abstract operator fun invoke(
        navGraphBuilder: NavGraphBuilder,
        productData: ProductDetailsState,
        viewModel: ProductDetailsViewModel,
        refresh: Boolean
    )

    /**
     * Serves every child and tab of a multi-product state through a single parameterised route,
     * and reports the shown id through onVariantHeaderChange when the inventory tab opens.
     */
    class VariantContent(
        private val onVariantHeaderChange: (String) -> Unit
    ) : ProductNavigationContent() {
        @Composable
        override fun invoke(
            navGraphBuilder: NavGraphBuilder,
            productData: ProductDetailsState,
            viewModel: ProductDetailsViewModel,
            refresh: Boolean
        ) {
            // The braces mark path arguments, which are read back from the back stack entry;
            // VariantInfoTracker builds paths of this same two-segment shape.
            navGraphBuilder.composable("variant_info/{childId}/{requestedDestination}") { backStackEntry ->
                val destinationString = backStackEntry.arguments?.getString("requestedDestination")!!
                // Any string outside the four fixed ones becomes a CustomField, so every path maps
                // to some destination; for example, "ITEMS-SOLD" maps to ItemsSoldTab.ITEMS_SOLD.
                val destination = when (destinationString) {
                    "DETAILS" -> ProductTab.DETAILS
                    "PRICING" -> ProductTab.PRICING
                    "INVENTORY" -> InventoryTab.INVENTORY
                    "ITEMS-SOLD" -> ItemsSoldTab.ITEMS_SOLD
                    else -> TabType.CustomField(destinationString)
                }
                val productId = backStackEntry.arguments?.getString("childId")!!
                // For composite and variant-group states, this selects the child whose productId
                // equals childId and throws if none matches; any other state is shown as it is.
                val productInfoPanelData = when (productData) {
                    is CompositeProduct -> productData.products.firstOrNull { it.productInfo.productId == productId }!!
                    is VariantGroup2 -> productData.products.firstOrNull { it.productInfo.productId == productId }!!
                    else -> productData
                }
                when (destination) {
                    InventoryTab.INVENTORY -> {
                        // Keyed on the parent footer's product id, so the inventory reload, with
                        // refresh passed on, runs again only when that id changes.
                        LaunchedEffect(productData.footer.productId) {
                            viewModel.loadInventory(refresh)
                        }
                        // Keyed on the whole footer, so a footer that compares unequal reports the
                        // header again even when the id is the same.
                        LaunchedEffect(productData.footer) {
                            onVariantHeaderChange(productData.footer.productId)
                        }
                        ProductInfoSection(
                            false,
                            footerData = productInfoPanelData.footer,
                            inventoryData = productInfoPanelData.inventory,
                            showBackButton = true
                        )
                    }

                    ProductTab.PRICING -> {
                        // A Unit key makes the pricing load run once each time this destination
                        // enters composition.
                        LaunchedEffect(Unit) {
                            viewModel.loadPricing()
                        }
                        PricingInfoSection(
                            false,
                            headerData = productInfoPanelData.header,
                            footerData = productInfoPanelData.footer,
                            showBackButton = true
                        )
                    }

                    ItemsSoldTab.ITEMS_SOLD -> {
                        ProductSalesSection(
                            false,
                            footerData = productInfoPanelData.footer,
                            showBackButton = true,
                            itemsSoldData = productInfoPanelData.itemsSold
                        )
                    }

                    ProductTab.DETAILS -> {
                        a(
                            false,
                            productId = productData.footer,
                            summaryData = productData.pricing
                        )
                    }

                    is TabType.CustomField -> {
                        // Fields are looked up by the destination's name, and a missing key yields
                        // an empty list rather than null.
                        b(
                            productId = productInfoPanelData.footer,
                            productFields = productData.properties[destination.name] ?: emptyList()
                        )
                    }
                }
            }

        }
    }

    /**
     * Adds one route built from the product's own id, so only that product's inventory screen is
     * reachable here.
     */
    class SimpleContent(
        private val onSimpleHeaderChange: (String) -> Unit
    ) : ProductNavigationContent() {
        @Composable
        override fun invoke(
            navGraphBuilder: NavGraphBuilder,
            productData: ProductDetailsState,
            viewModel: ProductDetailsViewModel,
            refresh: Boolean
        ) {
            navGraphBuilder.composable("info/${productData.footer.productId}") {
                // Both effects share one key, so the header report and the inventory load run
                // together, in this order, whenever the id changes.
                LaunchedEffect(productData.footer.productId) {
                    onSimpleHeaderChange(productData.footer.productId)
                }
                LaunchedEffect(productData.footer.productId) {
                    viewModel.loadInventory(refresh)
                }
                ProductInfoSection(
                    false,
                    footerData = productData.footer,
                    inventoryData = productData.inventory,
                    showBackButton = true
                )
            }
        }
    }
}
