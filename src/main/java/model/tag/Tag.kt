package model.tag

/**
 * A tag.
 *
 * @property id Unique tag identifier.
 * @property name Display name of the tag.
 * @property deleted True if the tag has been deleted.
 */
data class Tag(
    val id: String,
    val name: String,
    val deleted: Boolean
)
