/*
 * A sublevel with an id, an outlet id, an integer level and a name.
 */
package app.product.model

data class Sublevel(
    val id: String,
    val outletId: String,
    val level: Int,
    val name: String,
)
