/*
 * Reads and writes Payment objects. fromReader fills four locals from keyed fields, delegating
 * amount to AmountWrapperAdapter and paymentType to ShopAdapter, then requires all four. write
 * emits the same keys in the same order with the same adapters.
 */
package app.sale

import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

internal object PaymentParser {
  /**
   * Branch numbers in fromReader follow positions in this list (0 is "id", 3 is "paymentType"), so
   * reordering the list without the when mixes the fields up.
   */
  val fieldNames = listOf("id", "amount", "paymentDate", "paymentType")

  fun fromReader(reader: e_2, customScalarAdapters: CustomScalarAdapters): Payment {
    var id: String? = null
    var amount: AmountThree? = null
    var paymentDate: Any? = null
    var paymentType: PaymentType2? = null
    // Keys are consumed until the when gets a result other than 0 to 3.
    loop@ while (true) {
      when (reader.W(fieldNames)) {
        0 -> id = l2.c_2.a.i(reader, customScalarAdapters)

        1 -> amount = l2.c_2.c(AmountWrapperAdapter, false).i(reader, customScalarAdapters)

        2 -> paymentDate = l2.c_2.d.i(reader, customScalarAdapters)

        3 -> paymentType = l2.c_2.c(ShopAdapter, false).i(reader, customScalarAdapters)

        else -> break@loop
      }
    }
    // All four fields are required, and the first missing one in this order is named: if id and
    // amount are both missing, the error reports id.
    check(id != null) {com.google.common.util.concurrent.c_2.w(reader, "id")}
    check(amount != null) {com.google.common.util.concurrent.c_2.w(reader, "amount")}
    check(paymentDate != null) {com.google.common.util.concurrent.c_2.w(reader, "paymentDate")}
    check(paymentType != null) {com.google.common.util.concurrent.c_2.w(reader, "paymentType")}
    return Payment(
        id= id,
        amount = amount,
        paymentDate = paymentDate,
        paymentType = paymentType
    )
  }

  fun write(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: Payment) {
    writer.y("id")
    l2.c_2.a.u(writer, customScalarAdapters, value.id)
    writer.y("amount")
    l2.c_2.c(AmountWrapperAdapter, false).u(writer, customScalarAdapters, value.amount)
    writer.y("paymentDate")
    l2.c_2.d.u(writer, customScalarAdapters, value.paymentDate)
    writer.y("paymentType")
    l2.c_2.c(ShopAdapter, false).u(writer, customScalarAdapters, value.paymentType)
  }
}
