/*
 * Wraps the outlet id that the query returns, printed as Outlet(id=...).
 */
package app.inventory2

data class Outlet(
  val id: String,
) {
  override fun toString(): String = "Outlet(id=$id)"
}
