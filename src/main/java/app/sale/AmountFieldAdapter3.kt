/*
 * Turns a TotalPrice into JSON and back through its single "amount" field. The amount is stored as
 * a decimal string and parsed into BigDecimal when read.
 */
package app.sale

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.google.common.util.concurrent.c_2
import java.math.BigDecimal
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object AmountFieldAdapter3 : Adapter<TotalPrice> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): TotalPrice {
    var amount: BigDecimal? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> amount = BigDecimal(reader.nextString()!!)
        else -> break
      }
    }

    return TotalPrice(
      amount = amount ?: c_2.w(reader, "amount")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: TotalPrice
  ) {
    writer.name("amount")
    // BigDecimal.toString can use exponent form, e.g. a value read from "1E+3" is written back as
    // "1E+3". The BigDecimal constructor in fromJson parses that form again.
    writer.value(value.amount.toString())
  }

  val RESPONSE_NAMES = listOf("amount")
}
