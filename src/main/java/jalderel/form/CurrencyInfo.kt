/*
 * Holds a currency symbol and name, a tax rate and a tax-exclusive flag; the defaults give empty
 * strings, zero tax and false.
 */
package jalderel.form

import java.math.BigDecimal

data class CurrencyInfo(
    val currencySymbol: String = "",
    val currencyName: String = "",
    val taxRate: BigDecimal = BigDecimal.ZERO,
    val isTaxExclusive: Boolean = false
) {

    companion object {

        /**
         * Builds an instance with every field given by name, applying no checks or defaults.
         */
        fun create(
            currencySymbol: String,
            currencyName: String,
            taxRate: BigDecimal,
            isTaxExclusive: Boolean
        ): CurrencyInfo {
            return CurrencyInfo(
                currencySymbol = currencySymbol,
                currencyName = currencyName,
                taxRate = taxRate,
                isTaxExclusive = isTaxExclusive
            )
        }
    }
}
