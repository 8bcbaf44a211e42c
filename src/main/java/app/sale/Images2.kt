/*
 * Carries two required image strings, standard and thumb.
 */
package app.sale

data class Images2(
  val standard: String,
  val thumb: String,
)
