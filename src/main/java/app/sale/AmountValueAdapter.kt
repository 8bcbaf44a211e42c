/*
 * Uses the same single-field shape for TipAmount2: i reads the amount as a decimal string into a
 * BigDecimal, and u writes the key followed by its text.
 */
package app.sale

import java.math.BigDecimal
import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

internal object AmountValueAdapter : a_2<TipAmount2> {
  val amountFields = listOf("amount")
  override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): TipAmount2 {
    var amount: BigDecimal? = null
    loop@ while (true) {
      when (reader.W(amountFields)) {
        // If the key repeats, the later value overwrites the earlier one. A null string fails at
        // !! with NullPointerException.
        0 -> amount = BigDecimal(reader.nextString()!!)

        else -> break@loop
      }
    }
    check(amount != null) { com.google.common.util.concurrent.c_2.w(reader, "amount") }
    return TipAmount2(
        amount = amount
    )
  }

  override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: TipAmount2) {
    writer.y("amount")
    writer.F(value.amount.toString())
  }
}
