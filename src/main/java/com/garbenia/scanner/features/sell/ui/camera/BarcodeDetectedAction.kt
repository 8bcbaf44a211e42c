/*
 * Turns one scanned barcode into a line in the current sale. It looks the code up through the view
 * model's scan repository, builds a sale line priced by the tax-exclusive preference, and adds
 * that line through the sale repository. The update operation reports the resulting line id,
 * quantity and sale id back through callbacks, and those values feed the cart result shown on
 * screen and an analytics event. A failed or empty lookup clears the pending barcode and posts a
 * one-shot rejection instead. An outlet must already be stored in preferences, or the run throws.
 */
package com.garbenia.scanner.features.sell.ui.camera

import app.analytics.AnalyticsEvent
import app.analytics.AnalyticsSource
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.core.shared.util.ScannedBarcode
import com.garbenia.scanner.features.count.ui.scanner.ScanFilterOption
import com.garbenia.scanner.features.count.ui.scanner.ScanRejected
import com.garbenia.scanner.features.sell.analytics.AddProductMethod
import com.garbenia.scanner.features.sell.domain.LineItem
import com.garbenia.scanner.features.sell.domain.SaleLine
import java.math.BigDecimal
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.coroutines.flow.first
import app.graphql.response.ApiLoading
import app.graphql.response.GraphQlError
import app.graphql.response.SuccessResult

internal class BarcodeDetectedAction(
    private val viewModel: SellCameraViewModel,
    private val barcode: ScannedBarcode,
) {

    @OptIn(ExperimentalUuidApi::class)
    suspend fun run() {
        val isTaxExclusive = viewModel.userPreferences.getIsTaxExclusive()
        // Only the outlet flow's current value is read; a missing outlet throws instead of pricing
        // the line without an outlet.
        val outletId = viewModel.userPreferences.outletId.first()
            ?: error("A register, and thus an outlet, must have been selected before reaching this screen.")
        val userId = viewModel.accountRepository.getUserDetails().id

        val product = when (
            val apiResult = viewModel.scanRepository.getProduct(barcode.displayValue)
            ) {
            is SuccessResult -> apiResult.data
            is ApiLoading -> {
                viewModel.pendingBarcode.value = null
                viewModel.selectedProduct.value = OneShotValue(ScanRejected())
                return
            }
            is GraphQlError -> {
                viewModel.pendingBarcode.value = null
                viewModel.selectedProduct.value = OneShotValue(ScanRejected())
                return
            }
        }

        val lineItemId = Uuid.random().toString()
        // This is null when the product has no variant options; otherwise the option values are
        // joined, so Red and Large give "Red / Large".
        val variantInfo = product.variantOptions
            .takeIf { product.variantOptions.isNotEmpty() }
            ?.joinToString(" / ") { it.value }
        // A price missing for the chosen tax mode falls back to zero rather than stopping the add.
        val priceAmount = if (isTaxExclusive) {
            product.priceExcludingTax?.amount ?: BigDecimal.ZERO
        } else {
            product.priceIncludingTax?.amount ?: BigDecimal.ZERO
        }

        val sellingLineItem = SaleLine(
            lineItemId,
            product.id,
            product.name,
            variantInfo,
            priceAmount,
            product.hasInventory
        ).apply {
            taxId = userId
            // Null inventory entries are dropped. The first level whose location matches the
            // selected outlet supplies the quantity, or null when none does.
            lineTotal = product.inventoryLevels.mapNotNull { it?.mobileSellingInventoryLevelFragment }
                .firstOrNull { it.locationID == outletId }?.quantity
            status = product.sku
            // Composite and simple products use the product images, variants use their SKU images
            reference =
                if (product.isComposite || !product.hasVariants && product.variantParentID.isNullOrEmpty()) {
                    product.images.firstOrNull()?.sizes?.thumb
                } else {
                    product.skuImages.firstOrNull()?.sizes?.thumb
                }
        }

        val lineItem = LineItem(sellingLineItem)
        // The update op's callbacks fill these in. The lookups below throw if the id or quantity
        // was never reported, while an unreported sale id stays empty in the analytics event.
        var updatedLineItemId: String? = null
        var updatedQuantity: BigDecimal? = null
        var saleId = ""

        viewModel.saleRepository.update(
            SaleRepositoryUpdateOp.AddLineItem(
                lineItem,
                fromLineItemId = { updatedLineItemId = it },
                fromQuantity = { updatedQuantity = it },
                fromSaleId = { saleId = it },
            )
        )

        viewModel.searchResult.value = ProductInCart(
            name = lineItem.name,
            lineItemId = updatedLineItemId
                ?: error("Expected line item id to have been found when updating it in the sale."),
            productId = lineItem.productId,
            thumbnailUrl = lineItem.thumbnailUrl,
            sku = lineItem.sku
                ?: error("The product should have an SKU as we have been able to look up its barcode."),
            quantity = updatedQuantity
                ?: error("Expected quantity to be updated in update to sale."),
            variantName = lineItem.variantName,
            price = lineItem.originalPrice,
        )

        viewModel.analytics.logEvent(
            AnalyticsEvent(
                "added_product",
                "Cart",
                mapOf(
                    "method" to AddProductMethod.SCAN.value,
                    "product_id" to lineItem.productId,
                    "sale_id" to saleId,
                ),
                AnalyticsSource.SCAN,
            )
        )

        // This is posted last, so it is only reached after the line was added and logged.
        viewModel.selectedProduct.value = OneShotValue(ScanFilterOption.all)
    }
}
