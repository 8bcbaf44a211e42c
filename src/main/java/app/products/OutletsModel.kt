package app.products

/**
 * The outlets of the CompositeProduct query.
 */
data class OutletsModel(
    val outlets: List<ItemOutlet>,
) {
    override fun toString(): String = "Outlets(outlets=$outlets)"
}
