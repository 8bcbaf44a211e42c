package app.sale

/**
 * rates has no fixed element type; equality compares list contents.
 */
internal data class DefaultTax(
  val isDefault: Boolean,
  val name: String,
  val id: String,
  val displayName: String,
  val rates: ArrayList<*>,
)
