package supplier

/**
 * Supplier data class
 *
 * @param id the id of the supplier
 * @param name the name of the supplier
 */
data class Supplier(
    val id: String,
    val name: String,
    val deleted: Boolean
)
