/*
 * Converts TotalPrice2, which holds one BigDecimal amount, to and from a reader and writer,
 * carrying the amount as a string.
 */
package app.sale

import java.math.BigDecimal
import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object AmountAdapter32 : a_2<TotalPrice2> {
  override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): TotalPrice2 {
    var amount: BigDecimal? = null

    while (true) {
      when (reader.W(RESPONSE_NAMES)) {
        0 -> amount = BigDecimal(reader.nextString()!!)
        else -> break
      }
    }

    return TotalPrice2(
      amount = amount ?: com.google.common.util.concurrent.c_2.w(reader, "amount")
    )
  }

  override fun u(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    value: TotalPrice2,
  ) {
    writer.y("amount")
    // BigDecimal.toString may use exponent form, for example 1E+3, which BigDecimal(String) parses
    // back to the same value and scale.
    writer.F(value.amount.toString())
  }

  @JvmField
  val RESPONSE_NAMES = listOf("amount")
}
