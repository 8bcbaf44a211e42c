package app.catalog.adapter

/**
 * Holds a type-name string alongside its InventoryLevelFields fragment; neither may be null.
 */
data class InventoryLevel(
	val __typename: String,
	val mobileSellingInventoryLevelFragment: InventoryLevelFields
)
