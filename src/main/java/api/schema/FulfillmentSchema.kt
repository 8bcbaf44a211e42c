/*
 * Holds one shared descriptor for the Fulfillment type, with all three lists empty.
 */
package api.schema

import graphapi.DecimalType

object FulfillmentSchema {
  val schema: DecimalType = DecimalType(
      "Fulfillment",
      emptyList(),
      emptyList(),
      emptyList()
  )
}
