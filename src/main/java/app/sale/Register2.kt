/*
 * Pairs an id and name; toString prints the label Register.
 */
package app.sale

data class Register2(
  val id: String,
  val name: String,
) {
  override fun toString(): String = "Register(id=$id, name=$name)"
}
