/*
 * Carries one non-null thumb string; equality compares only that value.
 */
package app.sale

data class Images(
  val thumb: String,
)
