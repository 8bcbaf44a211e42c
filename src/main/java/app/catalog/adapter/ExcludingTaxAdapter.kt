/*
 * Converts a PriceExcludingTax to and from a JSON object with one key, amount, which is read as
 * text and held as a BigDecimal.
 */
package app.catalog.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import java.math.BigDecimal

internal object ExcludingTaxAdapter : l2.a_2<PriceExcludingTax> {
  val RESPONSE_NAMES: List<String> = listOf(
    "amount"
  )

  override fun i(reader: p2.e_2, customScalarAdapters: CustomScalarAdapters): PriceExcludingTax {
    var amount: BigDecimal? = null
    while (true) {
      when (reader.W(RESPONSE_NAMES)) {
        // The text from nextString goes straight into the BigDecimal constructor, so "19.90" keeps
        // scale 2, while non-numeric text throws NumberFormatException.
        0 -> amount = BigDecimal(reader.nextString()!!)
        else -> break
      }
    }
    return PriceExcludingTax(
      amount = amount ?: com.google.common.util.concurrent.c_2.w(reader, "amount")
    )
  }

  override fun u(writer: p2.f_2, customScalarAdapters: CustomScalarAdapters, value: PriceExcludingTax) {
    writer.y("amount")
    writer.F(value.amount.toString())
  }
}
