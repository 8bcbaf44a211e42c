/*
 * Holds one shared descriptor for the GeneratedOrderNumber type, with all three lists empty.
 */
package api.schema

import graphapi.DecimalType

object GeneratedOrderNumberSchema {
  val schema: DecimalType = DecimalType(
      "GeneratedOrderNumber",
      emptyList(),
      emptyList(),
      emptyList()
  )
}
