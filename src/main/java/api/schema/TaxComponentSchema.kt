package api.schema

import graphapi.DecimalType

/**
 * Built once, on first access; all three lists are empty.
 */
object TaxComponentSchema {
  val schema: DecimalType = DecimalType(
      "TaxComponent",
      emptyList(),
      emptyList(),
      emptyList()
  )
}
