/*
 * Exposes one shared DecimalType named "SaleChange" with three empty lists.
 */
package api.schema

import types.DecimalType

abstract class SaleChangeType private constructor() {
  companion object {
    val saleChangeType = DecimalType("SaleChange", emptyList(), emptyList(), emptyList())
  }
}
