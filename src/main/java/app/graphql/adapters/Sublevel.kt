/*
 * Simple record of a sublevel holding id, outletId, a numeric level and a name.
 */
package app.graphql.adapters

data class Sublevel(
  val id: String,
  val outletId: String,
  val level: Int,
  val name: String
)
