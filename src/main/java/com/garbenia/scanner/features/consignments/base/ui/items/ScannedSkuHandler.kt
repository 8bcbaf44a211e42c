/*
 * Turns a scanned SKU into one of the last-scanned-item actions. Each kind hands either the raw
 * SKU or AddNewProductParams to the callback, then reports a LastScannedItemAction to the view
 * model. In every branch the callback runs before the action is reported.
 */
package com.garbenia.scanner.features.consignments.base.ui.items

import com.garbenia.scanner.core.navigation.parameters.AddNewProductParams
import com.garbenia.scanner.features.addproduct.AddProductAnalyticsSpec
import com.garbenia.scanner.features.receive.ui.ReceivingViewModel

// kind picks which action is taken for the scanned SKU
class ScannedSkuHandler(
    val callback: (Any?) -> Unit,
    val viewModel: ReceivingViewModel,
    val kind: Int,
) : (String) -> Unit {
    /**
     * Fixes kind 1 and takes viewModel before callback, the reverse of the primary constructor.
     */
    constructor(viewModel: ReceivingViewModel, callback: (Any?) -> Unit) : this(callback, viewModel, 1)

    override fun invoke(sku: String) {
        when (kind) {
            // Kinds 0 and 2 differ only in entry point, SEARCH here and SCAN for kind 2. Both wrap
            // the SKU in a one-element list.
            0 -> {
                callback(
                    AddNewProductParams(
                        sku = listOf(sku),
                        entryPoint = AddProductAnalyticsSpec.AddProductEntryPoint.SEARCH,
                        origin = AddProductAnalyticsSpec.Origin.RECEIVE,
                    ),
                )
                viewModel.onLastScannedItemAction(
                    ReceivingViewModel.LastScannedItemAction.AddProduct,
                )
            }
            1 -> {
                // Only kind 1 changes the scanner state. It unpauses the scanner before handing
                // the SKU to the callback.
                viewModel.setScannerPaused(false)
                callback(sku)
                viewModel.onLastScannedItemAction(
                    ReceivingViewModel.LastScannedItemAction.SearchJaldeRel,
                )
            }
            2 -> {
                callback(
                    AddNewProductParams(
                        sku = listOf(sku),
                        entryPoint = AddProductAnalyticsSpec.AddProductEntryPoint.SCAN,
                        origin = AddProductAnalyticsSpec.Origin.RECEIVE,
                    ),
                )
                viewModel.onLastScannedItemAction(
                    ReceivingViewModel.LastScannedItemAction.AddProduct,
                )
            }
            // Kinds 1 and 3 both record SearchJaldeRel; every other unlisted kind, negative ones
            // included, records AddSkuToProduct.
            3 -> {
                // Same as kind 1 except that the scanner pause state is left untouched.
                callback(sku)
                viewModel.onLastScannedItemAction(
                    ReceivingViewModel.LastScannedItemAction.SearchJaldeRel,
                )
            }
            else -> {
                // Kind 4, used for onSelectExisting in AnimatedItemsContent, lands here.
                callback(sku)
                viewModel.onLastScannedItemAction(
                    ReceivingViewModel.LastScannedItemAction.AddSkuToProduct,
                )
            }
        }
    }
}
