package models

/** A user or customer picked as a sales filter: its id, the name shown, its picture and a second line. */
data class EntityRef(
    val id: String,
    val name: String,
    val imageUrl: String?,
    val subtitle: String?
)
