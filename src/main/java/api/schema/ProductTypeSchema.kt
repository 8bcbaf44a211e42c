/*
 * Holds the ProductType descriptor, which declares the base product type as its only implemented
 * interface.
 */
package api.schema

import graphapi.DecimalType

object ProductTypeSchema {
  val schema: DecimalType = DecimalType(
      "ProductType",
      emptyList(),
      // implemented interfaces
      listOf(BaseProductTypeSchema.baseProductTypeSchema),
      emptyList()
  )
}
