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
    // The same type under the name its readers use.
    val type get() = schema
}
