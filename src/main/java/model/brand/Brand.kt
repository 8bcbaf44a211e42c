package model.brand

/**
 * A brand.
 *
 * @property id Unique brand identifier.
 * @property name Display name of the brand.
 * @property deleted True if the brand has been deleted.
 */
data class Brand(
    val id: String,
    val name: String,
    val deleted: Boolean
)
