package app.bravilio

/**
 * The catalog product found for a code, or null when there is none.
 */
data class ProductLookupResult(val lspcProduct: LspcProduct2?) : l2.P_2 {
    override fun toString() = "Data(lspcProduct=$lspcProduct)"
}
