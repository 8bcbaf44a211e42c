package app.bravilio

/**
 * Data of the query for the products of an imported variant family; null when there are none.
 */
data class ImportedVariantResponse(val products: ImportedVariantList?) : l2.P_2 {
    override fun toString() = "Data(products=$products)"
}
