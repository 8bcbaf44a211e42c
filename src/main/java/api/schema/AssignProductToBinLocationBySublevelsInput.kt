/*
 * Carries a product ID, an outlet ID and an untyped sublevels list.
 */
package api.schema

data class AssignProductToBinLocationBySublevelsInput(
  val productID: String,
  val outletID: String,
  val sublevels: ArrayList<*>,
)
