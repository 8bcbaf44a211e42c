/*
 * Reads TotalLoyalty2 from its string-encoded BigDecimal amount field and writes it back, with
 * field names matched against RESPONSE_NAMES.
 */
package app.sale

import java.math.BigDecimal
import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object AmountAdapter12 : a_2<TotalLoyalty2> {
  override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): TotalLoyalty2 {
    var amount: BigDecimal? = null

    while (true) {
      when (reader.W(RESPONSE_NAMES)) {
        // Index 0 is "amount"; any other result ends the loop. BigDecimal(String) keeps scale, so
        // "12.50" stays 12.50.
        0 -> amount = BigDecimal(reader.nextString()!!)
        else -> break
      }
    }

    return TotalLoyalty2(
      amount = amount ?: com.google.common.util.concurrent.c_2.w(reader, "amount")
    )
  }

  override fun u(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    value: TotalLoyalty2,
  ) {
    writer.y("amount")
    writer.F(value.amount.toString())
  }

  @JvmField
  val RESPONSE_NAMES = listOf("amount")
}
