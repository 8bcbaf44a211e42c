/*
 * Holds one shared descriptor for the TaxGroup type, with all three lists empty.
 */
package api.schema

import graphapi.DecimalType

object TaxGroupSchema {
  val schema: DecimalType = DecimalType(
      "TaxGroup",
      emptyList(),
      emptyList(),
      emptyList()
  )
}
