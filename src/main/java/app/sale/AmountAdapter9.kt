/*
 * Reads Amount3, a single BigDecimal amount, from its string form and writes it as the name
 * "amount" followed by that string.
 */
package app.sale

import java.math.BigDecimal
import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object AmountAdapter9 : a_2<Amount3> {
  override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): Amount3 {
    var amount: BigDecimal? = null

    while (true) {
      when (reader.W(RESPONSE_NAMES)) {
        0 -> amount = BigDecimal(reader.nextString()!!)
        else -> break
      }
    }

    // A missing amount goes to the fallback call with the reader and "amount"; a present one is
    // used as read.
    return Amount3(
      amount = amount ?: com.google.common.util.concurrent.c_2.w(reader, "amount")
    )
  }

  override fun u(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    value: Amount3,
  ) {
    writer.y("amount")
    writer.F(value.amount.toString())
  }

  @JvmField
  val RESPONSE_NAMES = listOf("amount")
}
