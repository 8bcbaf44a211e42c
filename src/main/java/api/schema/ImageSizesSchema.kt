/*
 * Holds one shared descriptor for the ImageSizes type, with all three lists empty.
 */
package api.schema

import graphapi.DecimalType

object ImageSizesSchema {
  val schema: DecimalType = DecimalType(
      "ImageSizes",
      emptyList(),
      emptyList(),
      emptyList()
  )
}
