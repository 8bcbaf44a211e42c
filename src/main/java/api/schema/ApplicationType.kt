/*
 * Exposes one shared DecimalType named "Application" with three empty lists.
 */
package api.schema

import types.DecimalType

abstract class ApplicationType private constructor() {
  companion object {
    val applicationType = DecimalType("Application", emptyList(), emptyList(), emptyList())
  }
}
