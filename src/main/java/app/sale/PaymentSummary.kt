/*
 * Value holder for a payment's id, Amount3 amount, date and type. All four fields decide equality
 * and hashing, and toString labels it OnPayment.
 */
package app.sale

class PaymentSummary(
    val id: String,
    val amount: Amount3,
    val paymentDate: Any,
    val paymentType: PaymentSummaryType
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentSummary) return false

        if (id != other.id) return false
        if (amount != other.amount) return false
        if (paymentDate != other.paymentDate) return false
        if (paymentType != other.paymentType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + amount.hashCode()
        // paymentDate is typed Any, so its contribution comes from whatever hashCode the runtime
        // object defines.
        result = 31 * result + paymentDate.hashCode()
        result = 31 * result + paymentType.hashCode()
        return result
    }

    override fun toString(): String {
        return "OnPayment(id=$id, amount=$amount, paymentDate=$paymentDate, paymentType=$paymentType)"
    }
}
