/*
 * Adapter for AmountThree, which PaymentParser uses for a payment's amount. The read loop collects
 * the "amount" string, and u emits it back as text.
 */
package app.sale

import java.math.BigDecimal
import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

internal object AmountWrapperAdapter : a_2<AmountThree> {
  val amountFields = listOf("amount")

  override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): AmountThree {
    var amount: BigDecimal? = null
    loop@ while (true) {
      when (reader.W(amountFields)) {
        0 -> amount = BigDecimal(reader.nextString()!!)

        else -> break@loop
      }
    }
    // Reached once the loop ends on any result other than 0. With no amount seen it throws
    // IllegalStateException, and the message is built only at that point.
    check (amount != null) { com.google.common.util.concurrent.c_2.w(reader, "amount") }
    return AmountThree(
        amount = amount
    )
  }

  override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: AmountThree) {
    writer.y("amount")
    writer.F(value.amount.toString())
  }
}
