/*
 * Handles TipAmount, the type SaleParser reads for tipAmount. The read collects the "amount"
 * string into a BigDecimal and requires it, and the write emits the key and then the number's
 * text.
 */
package app.sale

import java.math.BigDecimal
import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

internal object UnitAmountAdapter : a_2<TipAmount>
{
  val amountFields = listOf("amount")
  override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): TipAmount {
    var amount: BigDecimal? = null
    loop@ while (true) {
      when (reader.W(amountFields)) {
        0 -> amount = BigDecimal(reader.nextString()!!)
        else -> break@loop
      }
    }
    // Text such as "12.50" becomes BigDecimal 12.50 with scale 2, and u writes back "12.50",
    // keeping the trailing zero.
    check (amount != null) { com.google.common.util.concurrent.c_2.w(reader, "amount") }
    return TipAmount(
        amount = amount
    )
  }

  override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: TipAmount) {
    writer.y("amount")
    writer.F(value.amount.toString())
  }
}
