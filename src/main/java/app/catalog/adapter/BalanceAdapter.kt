/*
 * Maps a response object with a single amount field to and from Balance, carrying the amount as a
 * decimal string in both directions.
 */
package app.catalog.adapter

import java.math.BigDecimal
import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object BalanceAdapter : a_2<Balance> {
  val RESPONSE_NAMES: List<String> = listOf("amount")

  override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): Balance {
    var amount: BigDecimal? = null
    while (true) {
      when (reader.W(RESPONSE_NAMES)) {
        // The amount is parsed from text into BigDecimal, so "12.50" keeps its scale. A null
        // string throws at the !!, and a malformed one throws NumberFormatException.
        0 -> amount = BigDecimal(reader.nextString()!!)
        else -> break
      }
    }
    return Balance(
      amount = amount ?: com.google.common.util.concurrent.c_2.w(reader, "amount")
    )
  }

  override fun u(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Balance,
  ) {
    writer.y("amount")
    // Written back through toString, so 12.50 goes out as "12.50".
    writer.F(value.amount.toString())
  }
}
