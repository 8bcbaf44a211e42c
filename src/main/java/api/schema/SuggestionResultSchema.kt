/*
 * Holds one shared descriptor for the SuggestionResult type, with all three lists empty.
 */
package api.schema

import graphapi.DecimalType

object SuggestionResultSchema {
  val schema: DecimalType = DecimalType(
      "SuggestionResult",
      emptyList(),
      emptyList(),
      emptyList()
  )
}
