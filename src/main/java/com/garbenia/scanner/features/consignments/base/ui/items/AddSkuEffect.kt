/*
 * Forwards a non-null SKU result to receiveSku on the view model and ignores a null one.
 */
package com.garbenia.scanner.features.consignments.base.ui.items

import com.garbenia.scanner.features.receive.ui.ReceivingViewModel
import app.addproduct.serializer.AddProductData

internal fun addSkuEffect(
  addSkuToProductData: AddProductData?,
  receivingViewModel: ReceivingViewModel,
) {
  addSkuToProductData?.let(receivingViewModel::receiveSku)
}
