/*
 * Name and value pair for a single variant option; neither may be null.
 */
package app.catalog.adapter

data class VariantOption(
	val name: String,
	val value: String
)
