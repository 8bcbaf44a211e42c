package app.sale

/**
 * Nothing here checks that currencySymbol matches currency.
 */
data class Outlet(

    val name: String,
    val id: String,
    val currencySymbol: String,
    val currency: String,
    val defaultTax: DefaultTax2
)
