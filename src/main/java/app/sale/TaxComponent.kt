/*
 * Holds a TotalTax together with its TaxRate2 as one value.
 */
package app.sale

data class TaxComponent(val totalTax: TotalTax, val taxRate: TaxRate2)
