/*
 * Value holder for a payment's id, amount, date and type. Equality and hashing delegate to each
 * field in declaration order, and toString labels it OnPayment1.
 */
package app.sale

class PaymentInfo2(
    val id: String,
    val amount: AmountValue,
    val paymentDate: Any,
    val paymentType: PaymentType1
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PaymentInfo2) return false

        if (id != other.id) return false
        if (amount != other.amount) return false
        // paymentDate is typed Any, so whether two dates match depends entirely on the runtime
        // class's equals.
        if (paymentDate != other.paymentDate) return false
        if (paymentType != other.paymentType) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + amount.hashCode()
        result = 31 * result + paymentDate.hashCode()
        result = 31 * result + paymentType.hashCode()
        return result
    }

    override fun toString(): String {
        return "OnPayment1(id=$id, amount=$amount, paymentDate=$paymentDate, paymentType=$paymentType)"
    }
}
