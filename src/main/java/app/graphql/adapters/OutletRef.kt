/*
 * Holds only an outlet name; toString labels it Outlet1.
 */
package app.graphql.adapters

data class OutletRef(
  val name: String
) {
  override fun toString(): String = "Outlet1(name=$name)"
}
