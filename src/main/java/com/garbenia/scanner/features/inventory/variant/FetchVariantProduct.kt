/*
 * Loads a parent product's variants from the products repository, builds one
 * VariantProductInformation per variant with its stock at the given outlet, sorts them and
 * publishes the list to variantsState. Error and loading responses, and a missing or empty product
 * list, set outcome to LoadingUiState and leave variantsState as it was.
 */
package com.garbenia.scanner.features.inventory.variant

import app.inventory.ProductHelper
import com.garbenia.scanner.features.outlets.data.local.model.Outlet
import app.graphql.response.ApiLoading
import app.graphql.response.GraphQlError
import app.graphql.response.SuccessResult
import com.garbenia.scanner.features.inventory.LoadingUiState
import com.garbenia.scanner.features.inventory.data.InventoryAdjustment
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.update
import kotlin.comparisons.compareBy
import java.math.BigDecimal

internal suspend fun AdjustVariantInventoryViewModel.fetchVariantProduct(
    parentId: String,
    selectedVariantId: String?,
    entryType: String?,
    outlet: Outlet,
) {
    when (val response = productsRepository.getVariantProduct(parentId)) {
        is GraphQlError, is ApiLoading -> outcome.update { LoadingUiState }
        is SuccessResult -> {
            val products =
                response.data
                    .products
                    ?.products

            // A null products field at either level, or an empty list, lands in this branch.
            if (products.isNullOrEmpty()) {
                outcome.update { LoadingUiState }
            } else {
                // Sorted by product name, then by product id; for example names Blue, Blue and Red
                // with ids 7, 3 and 1 end up ordered Blue/3, Blue/7, Red/1.
                val variantProducts =
                    products
                        .map { data ->
                            val details = data.productSummary
                            // Stock level at the given outlet, or zero when the outlet has no level.
                            val inventory =
                                details.inventoryLevels.firstOrNull { inventory ->
                                    inventory?.locationID == outlet.id
                                }.let { level -> if (level != null) level.quantity else BigDecimal.ZERO }!!

                            // Each variant starts with a zero adjustment on top of its existing
                            // quantity; only variants whose id equals selectedVariantId get
                            // entryType as flagContent, and all others get null.
                            VariantProductInformation(
                                productInfo = ProductHelper.buildProductDetail(details, false),
                                initialAdjustment =
                                    InventoryAdjustment(
                                        adjustmentQuantity = BigDecimal.ZERO,
                                        existingQuantity = inventory,
                                    ),
                                flagContent = if (details.id == selectedVariantId) entryType else null,
                            )
                        }.sortedWith(
                            compareBy<VariantProductInformation>(
                                { it.productInfo.productNameValue },
                                { it.productInfo.productId },
                            ),
                        )

                // The whole list is replaced in one update, so readers never see a partly built
                // list.
                variantsState.update { variantProducts.toImmutableList() }
            }
        }
    }
}
