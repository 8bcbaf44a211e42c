/*
 * Holds an outlet id and name; its text form is labelled DestOutlet.
 */
package app.order.graphql

data class DestOutlet2(
    val id: String,
    val name: String,
) {
    override fun toString(): String = "DestOutlet(id=$id, name=$name)"
}
