/*
 * Maps a response object holding one amount to and from OnAccountLimit. Reading and writing mirror
 * BalanceAdapter field for field.
 */
package app.catalog.adapter

import java.math.BigDecimal
import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object OnAccountLimitAdapter : a_2<OnAccountLimit> {
  val RESPONSE_NAMES: List<String> = listOf("amount")

  override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters):
      OnAccountLimit {
    var amount: BigDecimal? = null
    while (true) {
      when (reader.W(RESPONSE_NAMES)) {
        // A malformed string throws NumberFormatException, and a null one throws at the !!.
        0 -> amount = BigDecimal(reader.nextString()!!)
        else -> break
      }
    }
    return OnAccountLimit(
      amount = amount ?: com.google.common.util.concurrent.c_2.w(reader, "amount")
    )
  }

  override fun u(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OnAccountLimit,
  ) {
    writer.y("amount")
    // toString keeps the scale, so a limit of 100.00 goes out as "100.00".
    writer.F(value.amount.toString())
  }
}
