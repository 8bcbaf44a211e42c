/*
 * Exposes one shared CompositeType named "BaseBrand" with three empty lists.
 */
package api.schema

import types.CompositeType

abstract class BaseBrandType private constructor() {
  companion object {
    val baseBrandType = CompositeType("BaseBrand", emptyList(), emptyList(), emptyList())
  }
}
