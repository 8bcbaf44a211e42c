/*
 * Builds a transfer line item from the result of the add-product screen and adds it to the packing
 * view model. A null result does nothing.
 */
package com.garbenia.scanner.features.fulfillments.ui.transfers

import com.garbenia.scanner.core.navigation.parameters.AddProductResultParams
import java.math.BigDecimal
import products.ProductCodeItem
import products.SupplyPriceItem
import products.TransferLineItemModel

suspend fun addProductToPacking(
    addProductData: AddProductResultParams?,
    packingViewModel: PackingViewModel,
) {
    addProductData?.let {
        // Codes with a null type or a null code are dropped. Three codes with one null type give
        // two ProductCodeItems.
        val mappedProductCodes = it.productCodes.mapNotNull { productCodeDto ->
            if (productCodeDto.type != null && productCodeDto.code != null) {
                ProductCodeItem(
                    type = productCodeDto.type,
                    code = productCodeDto.code
                )
            } else null
        }

        // Only the id, name, sku, image, mapped codes and supply price come from the result. The
        // nulls, false and empty list are the same for every product added here.
        val tli = TransferLineItemModel(
            it.id,
            it.name,
            null,
            it.sku,
            false,
            it.imageUrl,
            null,
            mappedProductCodes,
            SupplyPriceItem(
                value = it.supplyPrice
            ),
            emptyList()
        )

        // Adds the item with an old quantity of zero and without replacing an existing stock
        // transfer line item.
        packingViewModel.addLineItem(
            tli = tli,
            oldQuantity = BigDecimal(0),
            replaceStockTransferLineItem = false
        )
    }

}
