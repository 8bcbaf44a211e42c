/*
 * Pairs a currency symbol with a currency string; toString labels them Outlet.
 */
package app.sale

data class Outlet2(
    val currencySymbol: String,
    val currency: String
) {
    override fun toString(): String = "Outlet(currencySymbol=$currencySymbol, currency=$currency)"
}
