package app.bravilio

/**
 * A price of a catalog variant family member; amount stays text as the catalog sends it.
 */
data class Price2(val amount: String, val currency: String, val type: String) {
    override fun toString() = "Price(amount=$amount, currency=$currency, type=$type)"
}
