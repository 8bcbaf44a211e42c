/*
 * Holds one shared descriptor for the SuppliersConnection type, with all three lists empty.
 */
package api.schema

import graphapi.DecimalType

object SuppliersConnectionSchema {
  val schema: DecimalType = DecimalType(
      "SuppliersConnection",
      emptyList(),
      emptyList(),
      emptyList()
  )
}
