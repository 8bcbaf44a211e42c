/*
 * Value holder: a default flag, three strings and an untyped list.
 */
package app.sale

data class DefaultTax2(
  val isDefault: Boolean,
  val name: String,
  val id: String,
  val displayName: String,
  val rates: ArrayList<*>,
)
