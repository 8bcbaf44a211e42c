/*
 * Maps TotalAmount to and from an object with one "amount" field, carried as text so the
 * BigDecimal keeps its full precision.
 */
package app.sale

import java.math.BigDecimal
import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

internal object AmountHolderAdapter : a_2<TotalAmount> {
  val amountFields = listOf("amount")
  override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): TotalAmount {
    var amount: BigDecimal? = null
    loop@ while (true) {
      when (reader.W(amountFields)) {
        0 -> amount = BigDecimal(reader.nextString()!!)

        else -> break@loop
      }
    }
    check(amount != null){ com.google.common.util.concurrent.c_2.w(reader, "amount") }
    return TotalAmount(
      amount = amount
    )
  }

  override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: TotalAmount) {
    writer.y("amount")
    // toString can give exponent form, such as 1E+3, which BigDecimal(String) in i reads back to
    // the same value.
    writer.F(value.amount.toString())
  }
}
