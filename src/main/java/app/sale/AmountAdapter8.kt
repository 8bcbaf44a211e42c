/*
 * Converts between AmountTwo and an object with one "amount" field. i keeps the field's string as
 * a BigDecimal, and u writes the same key back with the number as text.
 */
package app.sale

import java.math.BigDecimal
import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

internal object AmountAdapter8 : a_2<AmountTwo> {
  val amountFields = listOf("amount")
  override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): AmountTwo {
    var amount: BigDecimal? = null
    loop@ while (true) {
      when (reader.W(amountFields)) {
        0 -> amount = BigDecimal(reader.nextString()!!)

        else -> break@loop
      }
    }
    // If no amount was read, this throws IllegalStateException. Malformed text has already failed
    // earlier, with NumberFormatException from the BigDecimal constructor.
    check(amount != null){ com.google.common.util.concurrent.c_2.w(reader, "amount") }
    return AmountTwo(
      amount = amount
    )
  }

  override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: AmountTwo) {
    writer.y("amount")
    writer.F(value.amount.toString())
  }
}
