/*
 * Identifies a customer group by its record id, group id and name.
 */
package app.catalog.adapter

data class CustomerGroup2(
  val id: String,
  val groupId: String,
  val name: String,
)
