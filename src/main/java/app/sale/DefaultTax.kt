/*
 * Holds a tax with its default flag, names, id and TaxRate list.
 */
package app.sale

data class DefaultTax(val isDefault: Boolean, val name: String, val id: String, val displayName: String, val rates: ArrayList<TaxRate>)
