package api.schema

import types.DecimalType

abstract class MoneyType private constructor() {
  companion object {
    /**
     * A single shared instance, created when the companion object is first initialised.
     */
    val moneyType = DecimalType("Money", emptyList(), emptyList(), emptyList())
      // The same type under the name its readers use.
    val schema get() = moneyType
    // The same type under the name its readers use.
    val type get() = moneyType
  }
}
