/*
 * Exposes one shared DecimalType named "SKUImage" with three empty lists.
 */
package api.schema

import types.DecimalType

abstract class SkuImageType private constructor() {
  companion object {
    val skuImageType = DecimalType("SKUImage", emptyList(), emptyList(), emptyList())
  }
}
