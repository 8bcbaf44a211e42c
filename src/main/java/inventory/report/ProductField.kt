/*
 * A titled, named product value whose tab label is its name.
 */
package inventory.report

import app.product.model.Product2

data class ProductField(
    val title: String,
    val name: String,
    val productValue: Product2,
) : TabLabel() {
    override fun getLabel(): String = name
}
