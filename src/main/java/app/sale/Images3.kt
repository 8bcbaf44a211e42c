/*
 * Holds non-null standard and thumb strings with the default data-class toString.
 */
package app.sale

data class Images3(
  val standard: String,
  val thumb: String,
)
