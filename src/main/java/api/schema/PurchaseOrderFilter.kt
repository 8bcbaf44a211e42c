/*
 * Holds the criteria for filtering purchase orders. statuses, outletID and filterSupplier come
 * from the constructor, while supplierID, purchaseOrderIDs and orderNumber are always
 * CustomFieldSet.EMPTY. equals, hashCode and toString each cover all six properties in declaration
 * order.
 */
package api.schema

import graphapi.CustomFieldSet
import com.apollographql.apollo.api.Optional

class PurchaseOrderFilter(
  statuses: Optional<*>,
  outletID: Optional<*>,
  filterSupplier: Optional<*>,
) {
  val statuses: Optional<*> = statuses

  /**
   * This property is fixed to CustomFieldSet.EMPTY, so the only supplier value a caller can set is
   * filterSupplier.
   */
  val supplierID: Optional<*> = CustomFieldSet.EMPTY

  val outletID: Optional<*> = outletID

  val filterSupplier: Optional<*> = filterSupplier

  val purchaseOrderIDs: Optional<*> = CustomFieldSet.EMPTY

  val orderNumber: Optional<*> = CustomFieldSet.EMPTY
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is PurchaseOrderFilter) return false

    val that = other

    if (statuses != that.statuses) return false

    if (supplierID != that.supplierID) return false

    if (outletID != that.outletID) return false

    if (filterSupplier != that.filterSupplier) return false

    if (purchaseOrderIDs != that.purchaseOrderIDs) return false

    if (orderNumber != that.orderNumber) return false

    return true
  }

  /**
   * Combines the six property hashes as 31 * running + next, in equals' order, so equal filters
   * always produce the same hash.
   */
  override fun hashCode(): Int {
    val result0 = statuses.hashCode()

    val result1 = 31 * result0 + supplierID.hashCode()

    val result2 = 31 * result1 + outletID.hashCode()

    val result3 = 31 * result2 + filterSupplier.hashCode()

    val result4 = 31 * result3 + purchaseOrderIDs.hashCode()

    return 31 * result4 + orderNumber.hashCode()
  }

  override fun toString(): String {
    return "PurchaseOrderFilter(statuses=$statuses, supplierID=$supplierID, outletID=$outletID, filterSupplier=$filterSupplier, purchaseOrderIDs=$purchaseOrderIDs, orderNumber=$orderNumber)"
  }
}
