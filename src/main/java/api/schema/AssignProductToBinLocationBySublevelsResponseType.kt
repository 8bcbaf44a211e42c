/*
 * Exposes one shared DecimalType named "AssignProductToBinLocationBySublevelsResponse"; the
 * private constructor leaves only the companion value usable.
 */
package api.schema

import types.DecimalType

abstract class AssignProductToBinLocationBySublevelsResponseType private constructor() {
  companion object {
    val assignProductToBinLocationBySublevelsResponseType =
      DecimalType("AssignProductToBinLocationBySublevelsResponse", emptyList(), emptyList(), emptyList())
  }
}
