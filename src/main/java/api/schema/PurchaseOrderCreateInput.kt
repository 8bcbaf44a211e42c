/*
 * Carries the values for creating a purchase order: a required outlet ID plus twelve
 * Optional-wrapped fields. Seven values come through the constructor, and the other six are always
 * CustomFieldSet.EMPTY. equals, hashCode and toString all cover the same thirteen properties in
 * declaration order. Two inputs built from equal arguments therefore compare equal, hash alike and
 * print identically.
 */
package api.schema

import graphapi.CustomFieldSet
import com.apollographql.apollo.api.Optional

/**
 * supplierID and orderNumber have no default, so every caller must pass them. dueAt,
 * supplierInvoice, notes and lineItems fall back to CustomFieldSet.EMPTY when omitted.
 */
class PurchaseOrderCreateInput(
  outletID: String,
  supplierID: Optional<*>,
  dueAt: Optional<*> = CustomFieldSet.EMPTY,
  orderNumber: Optional<*>,
  supplierInvoice: Optional<*> = CustomFieldSet.EMPTY,
  notes: Optional<*> = CustomFieldSet.EMPTY,
  lineItems: Optional<*> = CustomFieldSet.EMPTY,
) {
  val outletID: String = outletID

  val supplierID: Optional<*> = supplierID

  val dueAt: Optional<*> = dueAt

  val orderNumber: Optional<*> = orderNumber

  val supplierInvoice: Optional<*> = supplierInvoice

  val notes: Optional<*> = notes

  val lineItems: Optional<*> = lineItems

  /**
   * This and the properties below are not constructor parameters, so every instance holds
   * CustomFieldSet.EMPTY in them. They still take part in equals, hashCode and toString.
   */
  val reservations: Optional<*> = CustomFieldSet.EMPTY

  val customFields: Optional<*> = CustomFieldSet.EMPTY

  val allocationOutletIDs: Optional<*> = CustomFieldSet.EMPTY

  val costs: Optional<*> = CustomFieldSet.EMPTY

  val discounts: Optional<*> = CustomFieldSet.EMPTY

  val invoiceDate: Optional<*> = CustomFieldSet.EMPTY
  /**
   * Checks the properties one by one in declaration order and returns false at the first mismatch.
   * Each Optional is compared with its own equals.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is PurchaseOrderCreateInput) return false

    val that = other

    if (outletID != that.outletID) return false

    if (supplierID != that.supplierID) return false

    if (dueAt != that.dueAt) return false

    if (orderNumber != that.orderNumber) return false

    if (supplierInvoice != that.supplierInvoice) return false

    if (notes != that.notes) return false

    if (lineItems != that.lineItems) return false

    if (reservations != that.reservations) return false

    if (customFields != that.customFields) return false

    if (allocationOutletIDs != that.allocationOutletIDs) return false

    if (costs != that.costs) return false

    if (discounts != that.discounts) return false

    if (invoiceDate != that.invoiceDate) return false

    return true
  }

  /**
   * Folds each property's hash in as 31 * running + next, in the same order equals uses. For
   * example, if the first two hashes are 1 and 2, the running value is 31 * 1 + 2 = 33. Int
   * overflow simply wraps around.
   */
  override fun hashCode(): Int {
    val result0 = outletID.hashCode()

    val result1 = 31 * result0 + supplierID.hashCode()

    val result2 = 31 * result1 + dueAt.hashCode()

    val result3 = 31 * result2 + orderNumber.hashCode()

    val result4 = 31 * result3 + supplierInvoice.hashCode()

    val result5 = 31 * result4 + notes.hashCode()

    val result6 = 31 * result5 + lineItems.hashCode()

    val result7 = 31 * result6 + reservations.hashCode()

    val result8 = 31 * result7 + customFields.hashCode()

    val result9 = 31 * result8 + allocationOutletIDs.hashCode()

    val result10 = 31 * result9 + costs.hashCode()

    val result11 = 31 * result10 + discounts.hashCode()

    return 31 * result11 + invoiceDate.hashCode()
  }

  override fun toString(): String {
    return "PurchaseOrderCreateInput(outletID=$outletID, supplierID=$supplierID, dueAt=$dueAt, orderNumber=$orderNumber, supplierInvoice=$supplierInvoice, notes=$notes, lineItems=$lineItems, reservations=$reservations, customFields=$customFields, allocationOutletIDs=$allocationOutletIDs, costs=$costs, discounts=$discounts, invoiceDate=$invoiceDate)"
  }
}
