/*
 * Holds one shared descriptor for the ProductSupplier type, with all three lists empty.
 */
package api.schema

import graphapi.DecimalType

object ProductSupplierSchema {
  val schema: DecimalType = DecimalType(
      "ProductSupplier",
      emptyList(),
      emptyList(),
      emptyList()
  )
}
