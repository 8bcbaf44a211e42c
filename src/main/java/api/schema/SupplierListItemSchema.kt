/*
 * Holds the SupplierListItem descriptor, which declares the base supplier type as its only
 * implemented interface.
 */
package api.schema

import graphapi.DecimalType

object SupplierListItemSchema {
  val schema: DecimalType = DecimalType(
      "SupplierListItem",
      emptyList(),
      // implemented interfaces
      listOf(BaseSupplierType.baseSupplierType),
      emptyList()
  )
}
