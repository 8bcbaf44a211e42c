/*
 * Converts TotalTax1, holding a single BigDecimal amount, between its object form and a
 * text-valued "amount" field.
 */
package app.sale

import java.math.BigDecimal
import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object AmountAdapter52 : a_2<TotalTax1> {
  override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): TotalTax1 {
    var amount: BigDecimal? = null

    while (true) {
      when (reader.W(RESPONSE_NAMES)) {
        // A null string fails at !!, and malformed text such as "1,5" makes BigDecimal(String)
        // throw NumberFormatException.
        0 -> amount = BigDecimal(reader.nextString()!!)
        else -> break
      }
    }

    return TotalTax1(
      amount = amount ?: com.google.common.util.concurrent.c_2.w(reader, "amount")
    )
  }

  override fun u(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    value: TotalTax1,
  ) {
    writer.y("amount")
    writer.F(value.amount.toString())
  }

  @JvmField
  val RESPONSE_NAMES = listOf("amount")
}
