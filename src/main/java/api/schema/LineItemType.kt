/*
 * Exposes one shared DecimalType named "LineItem" with three empty lists.
 */
package api.schema

import types.DecimalType

abstract class LineItemType private constructor() {
  companion object {
    val lineItemType = DecimalType("LineItem", emptyList(), emptyList(), emptyList())
  }
}
