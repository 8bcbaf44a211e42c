/*
 * Holds one shared descriptor for the PromotionLineItem type, with all three lists empty.
 */
package api.schema

import graphapi.DecimalType

object PromotionLineItemSchema {
  val schema: DecimalType = DecimalType(
      "PromotionLineItem",
      emptyList(),
      emptyList(),
      emptyList()
  )
}
