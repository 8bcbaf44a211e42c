package api.schema

import graphapi.DecimalType

/**
 * Built once, on first access; all three lists are empty.
 */
object TaxRateSchema {
  val schema: DecimalType = DecimalType(
      "TaxRate",
      emptyList(),
      emptyList(),
      emptyList()
  )
}
