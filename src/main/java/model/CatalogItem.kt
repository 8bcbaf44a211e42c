package model

/** An entry of the catalog import's item section: its id, name, the value typed for it and whether it is ticked. */
data class CatalogItem(
    val id: String,
    val name: String,
    val value: String = "",
    val isSelected: Boolean = false,
)
