/*
 * Does the same job as the excluding-tax adapter for PriceIncludingTax: one amount key, read from
 * text into a BigDecimal and written back as text.
 */
package app.catalog.adapter

import com.apollographql.apollo.api.CustomScalarAdapters
import java.math.BigDecimal

internal object IncludingTaxAdapter : l2.a_2<PriceIncludingTax> {
  val RESPONSE_NAMES: List<String> = listOf(
    "amount"
  )

  override fun i(reader: p2.e_2, customScalarAdapters: CustomScalarAdapters): PriceIncludingTax {
    var amount: BigDecimal? = null
    while (true) {
      when (reader.W(RESPONSE_NAMES)) {
        0 -> amount = BigDecimal(reader.nextString()!!)
        else -> break
      }
    }
    return PriceIncludingTax(
      amount = amount ?: com.google.common.util.concurrent.c_2.w(reader, "amount")
    )
  }

  override fun u(writer: p2.f_2, customScalarAdapters: CustomScalarAdapters, value: PriceIncludingTax) {
    writer.y("amount")
    // BigDecimal.toString keeps the scale, so 19.90 goes out as "19.90", the same text it was read
    // from.
    writer.F(value.amount.toString())
  }
}
