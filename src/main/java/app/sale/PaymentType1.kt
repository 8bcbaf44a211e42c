/*
 * Describes a payment type; toString labels typeId as typeID and prints a null nameChangedByUser
 * or config as "null".
 */
package app.sale

data class PaymentType1(
    val id: String,
    val typeId: Int,
    val name: String,
    val nameChangedByUser: Boolean?,
    val config: Any?,
) {
  override fun toString() = "PaymentType1(id=" + id + ", typeID=" + typeId + ", name=" + name + ", nameChangedByUser=" + nameChangedByUser + ", config=" + config + ")"
}
