/*
 * Reads and writes BalanceTaxInclusive2, a wrapper for one BigDecimal amount, parsing the amount
 * from text on read and emitting its text on write.
 */
package app.sale

import java.math.BigDecimal
import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object AmountAdapter42 : a_2<BalanceTaxInclusive2> {
  override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): BalanceTaxInclusive2 {
    var amount: BigDecimal? = null

    // Loops until the reader yields an index other than 0, the position of "amount" in
    // RESPONSE_NAMES.
    while (true) {
      when (reader.W(RESPONSE_NAMES)) {
        0 -> amount = BigDecimal(reader.nextString()!!)
        else -> break
      }
    }

    return BalanceTaxInclusive2(
      amount = amount ?: com.google.common.util.concurrent.c_2.w(reader, "amount")
    )
  }

  override fun u(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    value: BalanceTaxInclusive2,
  ) {
    writer.y("amount")
    writer.F(value.amount.toString())
  }

  @JvmField
  val RESPONSE_NAMES = listOf("amount")
}
