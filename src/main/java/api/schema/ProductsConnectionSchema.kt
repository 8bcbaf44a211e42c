/*
 * Holds one shared descriptor for the ProductsConnection type, with all three lists empty.
 */
package api.schema

import graphapi.DecimalType

object ProductsConnectionSchema {
  val schema: DecimalType = DecimalType(
      "ProductsConnection",
      emptyList(),
      emptyList(),
      emptyList()
  )
}
