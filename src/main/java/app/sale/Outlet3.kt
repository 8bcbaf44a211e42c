/*
 * Holds outlet fields and a DefaultTax; toString lists every field under the name Outlet, without
 * the 3.
 */
package app.sale

data class Outlet3(
  val name: String,
  val id: String,
  val currencySymbol: String,
  val currency: String,
  val defaultTax: DefaultTax
) {
  override fun toString(): String =
      "Outlet(name=$name, id=$id, currencySymbol=$currencySymbol, currency=$currency, defaultTax=$defaultTax)"
}
