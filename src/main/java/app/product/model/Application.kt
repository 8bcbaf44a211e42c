/*
 * An immutable pair of an identifier and a name for an application.
 */
package app.product.model

data class Application(
    val id: String,
    val name: String,
)
