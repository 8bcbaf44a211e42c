package app.catalog.adapter

/**
 * Holds a type-name string alongside its InventoryLevelFragment fragment; neither may be null.
 */
data class InventoryLevel(
	val __typename: String,
	val mobileSellingInventoryLevelFragment: InventoryLevelFragment
)
