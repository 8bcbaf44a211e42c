/*
 * Exposes one shared CompositeType named "BaseSupplier" with three empty lists.
 */
package api.schema

import types.CompositeType

abstract class BaseSupplierType private constructor() {
  companion object {
    val baseSupplierType = CompositeType("BaseSupplier", emptyList(), emptyList(), emptyList())
  }
}
