/*
 * Same fields as Sizes, but the compiler treats the two types as distinct.
 */
package app.catalog.adapter

data class Sizes1(
	val thumb: String,
	val standard: String
)
