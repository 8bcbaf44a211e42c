/*
 * Holds the ProductItemsSoldByOutletResponse descriptor with empty lists, exposed to Java callers
 * as a plain static field.
 */
package api.schema

import graphapi.DecimalType

object ProductItemsSoldByOutletResponseSchema {
  @JvmField val schema: DecimalType = DecimalType(
      "ProductItemsSoldByOutletResponse",
      emptyList(),
      emptyList(),
      emptyList()
  )
}
