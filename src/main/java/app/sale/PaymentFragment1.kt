/*
 * Same shape as PaymentFragment but typed with Amount1 and PaymentType3; paymentDate takes any
 * non-null value.
 */
package app.sale

data class PaymentFragment1(
  val id: String,
  val amount: Amount1,
  val paymentDate: Any,
  val paymentType: PaymentType3,
) {
  override fun toString(): String =
    "OnPayment1(id=$id, amount=$amount, paymentDate=$paymentDate, paymentType=$paymentType)"
}
