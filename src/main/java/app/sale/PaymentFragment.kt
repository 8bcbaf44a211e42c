/*
 * Immutable payment record; equality also rests on paymentDate's own equals, since its type is
 * Any.
 */
package app.sale

data class PaymentFragment(
  val id: String,
  val amount: Amount,
  val paymentDate: Any,
  val paymentType: PaymentType4,
) {
  override fun toString(): String =
    "OnPayment(id=$id, amount=$amount, paymentDate=$paymentDate, paymentType=$paymentType)"
}
