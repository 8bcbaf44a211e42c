/*
 * Wraps one non-null Sizes value, which carries thumb and standard strings.
 */
package app.catalog.adapter

data class SkuImage(
	val sizes: Sizes
)
