/*
 * Exposes one shared DecimalType named "Sale" with three empty lists.
 */
package api.schema

import types.DecimalType

abstract class SaleType private constructor() {
  companion object {
    val saleType = DecimalType("Sale", emptyList(), emptyList(), emptyList())
  }
}
