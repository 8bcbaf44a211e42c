/*
 * Carries one required thumbnail string, with no other image sizes.
 */
package app.sale

data class Images1(
  val thumb: String,
)
