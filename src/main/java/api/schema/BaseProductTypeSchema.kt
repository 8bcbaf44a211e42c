/*
 * Exposes one shared CompositeType, named "BaseProductType" rather than after this class.
 */
package api.schema

import types.CompositeType

abstract class BaseProductTypeSchema private constructor() {
  companion object {
    val baseProductTypeSchema = CompositeType("BaseProductType", emptyList(), emptyList(), emptyList())
  }
}
