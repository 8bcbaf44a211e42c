/*
 * Exposes one shared DecimalType named "RemoveProductFromBinLocationResponse", with three empty
 * lists, through its companion.
 */
package api.schema

import types.DecimalType

abstract class RemoveProductFromBinLocationResponseType private constructor() {
  companion object {
    val removeProductFromBinLocationResponseType =
      DecimalType("RemoveProductFromBinLocationResponse", emptyList(), emptyList(), emptyList())
  }
}
