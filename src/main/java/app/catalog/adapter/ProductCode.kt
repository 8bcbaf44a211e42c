/*
 * Pairs a code string with its type string; neither may be null.
 */
package app.catalog.adapter

data class ProductCode(
	val type: String,
	val code: String
)
