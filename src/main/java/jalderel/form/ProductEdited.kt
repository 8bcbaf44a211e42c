/*
 * Event carrying a product id and a ParcelableModel; productId and operation just return them to
 * satisfy FormEvent.ProductError.
 */
package jalderel.form

import inventory.report.ParcelableModel

data class ProductEdited(val id: String, val type: ParcelableModel) : FormEvent.ProductError() {
    override val productId: String get() = id
    override val operation: ParcelableModel get() = type
}
