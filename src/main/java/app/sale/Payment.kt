/*
 * Groups one payment's id, amount, untyped payment date and payment type.
 */
package app.sale

data class Payment(
    val id: String,
    val amount: AmountThree,
    val paymentDate: Any,
    val paymentType: PaymentType2,
)
