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
    // The same type under the name its readers use.
    val type get() = schema
}
