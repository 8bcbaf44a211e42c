/*
 * Looks up the product for one scanned barcode and reports the outcome through the view model.
 * With no match, it gives a not-found rejection to skuResult and gives lookupState a
 * ProductNotFoundState that carries the add-product permission. With a match, it classifies the
 * product, logs an analytics event and then hands a ProductFound request to navigationEvent.
 */
package com.garbenia.scanner.features.scanner

import analytics.logEvent
import com.mitenex.lightbox.data.domain.EntryType
import com.garbenia.scanner.core.shared.util.OneShotValue
import com.garbenia.scanner.core.shared.util.ScannedBarcode
import com.garbenia.scanner.core.shared.util.hasPermission
import com.garbenia.scanner.features.account.data.AccountRepository
import com.garbenia.scanner.features.consignments.base.ui.items.ProductNotFoundState
import com.garbenia.scanner.features.count.ui.scanner.ScanRejectReason
import com.garbenia.scanner.features.count.ui.scanner.ScanRejected
import com.garbenia.scanner.features.products.ProductLookupAnalyticsSpec.ProductLookupMethod
import com.garbenia.scanner.features.products.ui.LightboxRequest
import inventory.report.EntryTypeParcel
import inventory.report.HiddenEntry
import inventory.report.NoEntry
import inventory.report.ParcelableModel
import io.ktor.util.pipeline.h_2
import androidx.lifecycle.i

internal class BarcodesDetectedAction(
    private val viewModel: SkuLookupViewModel,
    private val barcode: ScannedBarcode,
) {
    suspend fun run() {
        // The display value is tried first. The raw value is looked up only when that finds no
        // product and a raw value exists, and only the first match of each lookup is used.
        val product = viewModel.productsRepository
            .findProductByBarcode(barcode.displayValue)
            .firstOrNull() ?: barcode.rawValue?.let { rawValue ->
            viewModel.productsRepository.findProductByBarcode(rawValue)
                .firstOrNull()
        }

        val user = viewModel.accountRepository.getUserDetails()
        val hasAddProductPermission = user.permissions.hasPermission(AccountRepository.Permission.ADD_PRODUCT)

        if (product == null) {
            viewModel.skuResult.i(OneShotValue(ScanRejected(ScanRejectReason.NotFound)))
            // A null display value becomes an empty string here.
            viewModel.lookupState.i(ProductNotFoundState(barcode.displayValue ?: "", hasAddProductPermission))
        } else {
            // composites are hidden; variants get a scanned entry; anything else gets none
            val entryType: ParcelableModel = if (product.isComposite) {
                HiddenEntry
            } else if (product.variantParentId.isNotEmpty() ||
                (product.variantName != product.name && product.variantName.isNotEmpty())
            ) {
                // Example: name "Tee", variantName "Tee Red" and no parent give EntryTypeParcel
                // with the product's own id. A composite is HiddenEntry even if it also looks like
                // a variant.
                EntryTypeParcel(EntryType.SCANNED, product.id)
            } else {
                NoEntry
            }

            val event = h_2.k(ProductLookupMethod.SCAN, entryType)

            // track analytics before navigation action
            logEvent(viewModel.vendAnalytics, event)

            // a variant is opened on its parent product, if it has one
            val targetProductId = when (entryType) {
                HiddenEntry, NoEntry -> product.id
                is EntryTypeParcel -> {
                    // Example: a variant with id "v7" and parent "p1" opens "p1", while one with
                    // an empty parent id opens "v7".
                    if (product.variantParentId.isEmpty()) {
                        product.id
                    } else {
                        product.variantParentId
                    }
                }
                else -> product.id
            }

            val request = LightboxRequest(
                productId = targetProductId,
                productType = entryType,
                lookupMethod = EntryType.SCANNED,
            )
            // The request carries the parent-or-own id, together with the entry type built from
            // the scanned product itself.
            viewModel.navigationEvent.i(OneShotValue(ProductFound(request)))
        }
    }
}
