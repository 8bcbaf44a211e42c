/*
 * Reads CashDiscount3 from one text-encoded BigDecimal amount and writes it back under the name
 * "amount", matching fields by RESPONSE_NAMES.
 */
package app.sale

import java.math.BigDecimal
import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object AmountAdapter62 : a_2<CashDiscount3> {
  override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): CashDiscount3 {
    var amount: BigDecimal? = null

    while (true) {
      when (reader.W(RESPONSE_NAMES)) {
        0 -> amount = BigDecimal(reader.nextString()!!)
        else -> break
      }
    }

    return CashDiscount3(
      amount = amount ?: com.google.common.util.concurrent.c_2.w(reader, "amount")
    )
  }

  override fun u(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    value: CashDiscount3,
  ) {
    writer.y("amount")
    writer.F(value.amount.toString())
  }

  /**
   * Order matters: the reader's index 0 maps to "amount", which is the only name the read loop
   * accepts.
   */
  @JvmField
  val RESPONSE_NAMES = listOf("amount")
}
