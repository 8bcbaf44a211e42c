/*
 * Pairs a required id with a required display name.
 */
package app.sale

data class Register(
  val id: String,
  val name: String,
)
