/*
 * Reads BalanceTaxExclusive2 from a single BigDecimal amount sent as text and writes it back the
 * same way, keyed by RESPONSE_NAMES.
 */
package app.sale

import java.math.BigDecimal
import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object AmountAdapter23 : a_2<BalanceTaxExclusive2> {
  override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): BalanceTaxExclusive2 {
    var amount: BigDecimal? = null

    while (true) {
      when (reader.W(RESPONSE_NAMES)) {
        0 -> amount = BigDecimal(reader.nextString()!!)
        else -> break
      }
    }

    // If no amount was read, the value comes from the fallback call, which gets the reader and the
    // field name.
    return BalanceTaxExclusive2(
      amount = amount ?: com.google.common.util.concurrent.c_2.w(reader, "amount")
    )
  }

  override fun u(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    value: BalanceTaxExclusive2,
  ) {
    writer.y("amount")
    writer.F(value.amount.toString())
  }

  @JvmField
  val RESPONSE_NAMES = listOf("amount")
}
