package api.schema

import graphapi.DecimalType

/**
 * Built once, on first access; all three lists are empty.
 */
object PurchaseOrderLineItemSchema {
  val schema: DecimalType = DecimalType(
      "PurchaseOrderLineItem",
      emptyList(),
      emptyList(),
      emptyList()
  )
}
