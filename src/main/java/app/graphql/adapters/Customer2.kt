/*
 * Holds a customer's required id, code and contact plus optional names; toString labels it
 * Customer.
 */
package app.graphql.adapters

data class Customer2(
  val id: String,
  val firstName: String?,
  val lastName: String?,
  val code: String,
  val contact: Contact
) {
  override fun toString(): String =
    "Customer(id=$id, firstName=$firstName, lastName=$lastName, code=$code, contact=$contact)"
}
