/*
 * Holds the data for creating a purchase order line item: a product ID, a quantity and a cost
 * price. The constructor also takes an Int flags value that no property keeps, so two objects
 * differing only in flags compare equal and hash alike. receivedQuantity, compositeComponents,
 * customFields and allocations are always CustomFieldSet.EMPTY.
 */
package api.schema

import graphapi.CustomFieldSet
import com.apollographql.apollo.api.Optional
import java.math.BigDecimal

class PurchaseOrderLineItemCreateData(
  // Not read by the constructor.
  flags: Int,
  productID: String,
  quantity: BigDecimal,
  costPrice: BigDecimal,
) {
  val productID: String = productID

  val quantity: BigDecimal = quantity

  val costPrice: BigDecimal = costPrice

  val receivedQuantity: Optional<*> = CustomFieldSet.EMPTY

  val compositeComponents: Optional<*> = CustomFieldSet.EMPTY

  val customFields: Optional<*> = CustomFieldSet.EMPTY

  val allocations: Optional<*> = CustomFieldSet.EMPTY
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is PurchaseOrderLineItemCreateData) return false

    val that = other

    if (productID != that.productID) return false

    // BigDecimal equality is scale-sensitive, so quantity 2 and 2.0 compare unequal. costPrice
    // follows the same rule.
    if (quantity != that.quantity) return false

    if (costPrice != that.costPrice) return false

    if (receivedQuantity != that.receivedQuantity) return false

    if (compositeComponents != that.compositeComponents) return false

    if (customFields != that.customFields) return false

    if (allocations != that.allocations) return false

    return true
  }

  /**
   * Chains the seven property hashes as 31 * running + next. flags plays no part in the result,
   * which matches equals.
   */
  override fun hashCode(): Int {
    val result0 = productID.hashCode()

    val result1 = 31 * result0 + quantity.hashCode()

    val result2 = 31 * result1 + costPrice.hashCode()

    val result3 = 31 * result2 + receivedQuantity.hashCode()

    val result4 = 31 * result3 + compositeComponents.hashCode()

    val result5 = 31 * result4 + customFields.hashCode()

    return 31 * result5 + allocations.hashCode()
  }

  override fun toString(): String {
    return "PurchaseOrderLineItemCreateData(productID=$productID, quantity=$quantity, costPrice=$costPrice, receivedQuantity=$receivedQuantity, compositeComponents=$compositeComponents, customFields=$customFields, allocations=$allocations)"
  }
}
