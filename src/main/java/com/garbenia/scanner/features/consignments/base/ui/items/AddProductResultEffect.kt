/*
 * Turns an add-product result into a receiving action: if the result has a product id, it builds a
 * line item for one unit at the result's supply price. It passes that item to the view model,
 * using the list call in batch mode and the single-item call otherwise, with the product name as
 * snack bar identifier.
 */
package com.garbenia.scanner.features.consignments.base.ui.items

import com.garbenia.scanner.core.navigation.parameters.AddProductResultParams
import com.garbenia.scanner.features.receive.ui.ReceivingViewModel
import api.schema.PurchaseOrderLineItemCreateData
import java.math.BigDecimal

internal fun addProductResultEffect(
    addProductData: AddProductResultParams?,
    receivingViewModel: ReceivingViewModel,
) {
    // A null result or a null id does nothing.
    addProductData?.id?.let { productId ->
        val lineItem =
            PurchaseOrderLineItemCreateData(
                productId = productId,
                quantity = BigDecimal.ONE,
                costPrice = addProductData.supplyPrice,
            )
        if (receivingViewModel.useBatchMode) {
            receivingViewModel.receiveProductsList(
                list = listOf(lineItem),
                snackBarIdentifier = addProductData.name,
                isFromCatalog = true,
            )
        } else {
            receivingViewModel.receiveProducts(
                lineItem = lineItem,
                snackBarIdentifier = addProductData.name,
                isFromCatalog = true,
            )
        }
    }
}
