/*
 * Holds a payment type; config is untyped and nullable, and toString labels it PaymentType2.
 */
package app.sale

data class PaymentType22(
    val id: String,
    val typeID: Int,
    val name: String,
    val nameChangedByUser: Boolean?,
    val config: Any?,
) {
    override fun toString(): String =
        "PaymentType2(id=$id, typeID=$typeID, name=$name, nameChangedByUser=$nameChangedByUser, config=$config)"
}
