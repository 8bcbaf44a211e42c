/*
 * Describes one line item to add to a purchase order: a product ID, a BigDecimal quantity and
 * supply price, plus compositeComponents and customFields. The constructor requires all five of
 * these values. received and allocations are always CustomFieldSet.EMPTY, and equals, hashCode and
 * toString cover all seven properties.
 */
package api.schema

import graphapi.CustomFieldSet
import com.apollographql.apollo.api.Optional
import java.math.BigDecimal

class PurchaseOrderLineItemAddInput(
  productID: String,
  quantity: BigDecimal,
  supplyPrice: BigDecimal,
  compositeComponents: Optional<*>,
  customFields: Optional<*>,
) {
  val productID: String = productID

  val quantity: BigDecimal = quantity

  val supplyPrice: BigDecimal = supplyPrice

  val received: Optional<*> = CustomFieldSet.EMPTY

  val compositeComponents: Optional<*> = compositeComponents

  val customFields: Optional<*> = customFields

  val allocations: Optional<*> = CustomFieldSet.EMPTY
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is PurchaseOrderLineItemAddInput) return false

    val that = other

    if (productID != that.productID) return false

    // BigDecimal equality also compares scale, so a quantity of 1.0 is not equal to 1.00 here.
    // supplyPrice behaves the same way.
    if (quantity != that.quantity) return false

    if (supplyPrice != that.supplyPrice) return false

    if (received != that.received) return false

    if (compositeComponents != that.compositeComponents) return false

    if (customFields != that.customFields) return false

    if (allocations != that.allocations) return false

    return true
  }

  /**
   * Chains 31 * running + next over the seven properties in equals' order. Because BigDecimal
   * hashes also depend on scale, 1.0 and 1.00 hash differently, which keeps hashCode consistent
   * with equals.
   */
  override fun hashCode(): Int {
    val result0 = productID.hashCode()

    val result1 = 31 * result0 + quantity.hashCode()

    val result2 = 31 * result1 + supplyPrice.hashCode()

    val result3 = 31 * result2 + received.hashCode()

    val result4 = 31 * result3 + compositeComponents.hashCode()

    val result5 = 31 * result4 + customFields.hashCode()

    return 31 * result5 + allocations.hashCode()
  }

  override fun toString(): String {
    return "PurchaseOrderLineItemAddInput(productID=$productID, quantity=$quantity, supplyPrice=$supplyPrice, received=$received, compositeComponents=$compositeComponents, customFields=$customFields, allocations=$allocations)"
  }
}
