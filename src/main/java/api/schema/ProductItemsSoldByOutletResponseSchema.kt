package api.schema

import graphapi.DecimalType

/**
 * Built once, on first access; all three lists are empty.
 */
object ProductItemsSoldByOutletResponseSchema {
  val schema: DecimalType = DecimalType(
      "ProductItemsSoldByOutletResponse",
      emptyList(),
      emptyList(),
      emptyList()
  )
}
