package app.order.graphql

/**
 * Holds only name, so equality and hashing compare name alone.
 */
data class Outlet2(
    val name: String,
) {
    // Printed under the schema type name.
    override fun toString(): String = "Outlet(name=$name)"
}
