/*
 * Holds one name and value pair that describes a product variant.
 */
package app.bravilio

data class VariantAttribute(val name: String, val value: String)
