/*
 * Holds a payment type with the same fields as PaymentType22; toString labels it PaymentType.
 */
package app.sale

data class PaymentType4(
    val id: String,
    val typeID: Int,
    val name: String,
    val nameChangedByUser: Boolean?,
    val config: Any?,
) {
    override fun toString(): String =
        "PaymentType(id=$id, typeID=$typeID, name=$name, nameChangedByUser=$nameChangedByUser, config=$config)"
}
