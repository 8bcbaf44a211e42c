/*
 * Saves a changed outlet location against the product in the current mode: no product id when
 * adding, the product id when editing a standard product, or the selected variant's id.
 */
package com.garbenia.scanner.features.addproduct.shared

import jalderel.form.EditProduct
import com.garbenia.scanner.core.navigation.parameters.AddEditNavParams
import com.garbenia.scanner.features.addproduct.locations.OutletLocation

/**
 * Processes outlet location changes for the product being added or edited
 */
internal suspend fun AddEditProductViewModel.handleLocation(location: OutletLocation) {
    when (navParams) {
        is AddEditNavParams.Add -> upsertLocation(location, null)
        is AddEditNavParams.Edit.Standard ->
            upsertLocation(
                location,
                (navParams as AddEditNavParams.Edit.Standard).productId,
            )
        is AddEditNavParams.Edit.Variant ->
            (actionState.value as? EditProduct)?.selectedVariant?.let {
                upsertLocation(
                    location,
                    it.productInfo.productId,
                )
            }
    }
}
