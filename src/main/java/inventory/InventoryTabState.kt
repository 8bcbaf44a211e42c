package inventory

import inventory.report.ProductDetailsState

/**
 * What the inventory tab of a product shows: nothing yet, or the loaded product with its variants.
 */
sealed class InventoryTabState {
    object Loading : InventoryTabState()

    data class Success(
        val productState: ProductDetailsState,
        val variants: List<ProductDetailsState>,
    ) : InventoryTabState()
}
