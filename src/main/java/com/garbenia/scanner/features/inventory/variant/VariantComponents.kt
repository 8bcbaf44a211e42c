package com.garbenia.scanner.features.inventory.variant

import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import app.compose.invokeComposable
import com.garbenia.scanner.features.inventory.data.InventoryAdjustment
import com.garbenia.scanner.features.inventory.data.InventoryUpdate
import inventory.report.ProductInfo

/** One variant of the adjustment list, under the name compiled screen bodies use. */
typealias VariantDetails = VariantProductInformation

/** The variant adjustment list's parts in compiled shape. */
object VariantComponents {
    /**
     * A variant's row (VariantRow) with the quantity pending for it among the list's inventory updates; a tap
     * hands its product and starting adjustment to onVariantSelected.
     */
    @JvmStatic
    fun VariantAttributes(
        variant: VariantDetails,
        updates: List<*>,
        onVariantSelected: Function2<Any?, Any?, Unit>,
        composer: Composer?,
        changed: Int,
    ) = invokeComposable(composer) {
        val pending = updates.filterIsInstance<InventoryUpdate>().firstOrNull { it.productId == variant.productInfo.productId }
        VariantRow(variant, { product: ProductInfo, adjustment: InventoryAdjustment -> onVariantSelected(product, adjustment) }, mutableStateOf(pending))
    }
}
