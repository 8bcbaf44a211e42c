/*
 * Converts a SupplyPrice to and from a streamed response: reading loops over RESPONSE_NAMES,
 * filling __typename or amount by index until any other index ends the loop, then builds the
 * object; writing emits both fields in the same order.
 */
package app.graphql.adapters

import java.math.BigDecimal
import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object AmountAdapter : a_2<SupplyPrice> {
  val RESPONSE_NAMES = listOf("__typename", "amount")

  override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): SupplyPrice {
    var typename: String? = null
    var amount: BigDecimal? = null
    while (true) {
      when (reader.W(RESPONSE_NAMES)) {
        0 -> typename = c_2.a.i(reader, customScalarAdapters)
        // amount arrives as a string and is parsed straight into BigDecimal, so a value like
        // "19.90" keeps its exact scale, and a malformed string makes the constructor throw
        // NumberFormatException.
        1 -> amount = BigDecimal(reader.nextString()!!)
        else -> break
      }
    }
    return SupplyPrice(
      __typename = typename ?: com.google.common.util.concurrent.c_2.w(reader, "__typename"),
      amount = amount ?: com.google.common.util.concurrent.c_2.w(reader, "amount")
    )
  }

  override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: SupplyPrice) {
    writer.y("__typename")
    c_2.a.u(writer, customScalarAdapters, value.__typename)
    writer.y("amount")
    writer.F(value.amount.toString())
  }
}
