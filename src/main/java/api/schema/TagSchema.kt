/*
 * Holds the Tag descriptor, whose only implemented interface is BaseTagType.type.
 */
package api.schema

import graphapi.DecimalType

object TagSchema {
  val schema: DecimalType = DecimalType(
      "Tag",
      emptyList(),
      // implemented interfaces
      listOf(BaseTagType.type),
      emptyList()
  )
}
