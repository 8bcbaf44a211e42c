/*
 * Converts a PriceTotalTax to and from JSON through its "amount" field. fromJson parses the string
 * into BigDecimal after matching names, and toJson emits the value's toString.
 */
package app.sale

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.google.common.util.concurrent.c_2
import java.math.BigDecimal
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object AmountFieldAdapter7 : Adapter<PriceTotalTax> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): PriceTotalTax {
    var amount: BigDecimal? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // If "amount" appears more than once, each pass overwrites the variable, so the last value
        // read is the one kept.
        0 -> amount = BigDecimal(reader.nextString()!!)
        else -> break
      }
    }

    return PriceTotalTax(
      amount = amount ?: c_2.w(reader, "amount")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PriceTotalTax
  ) {
    writer.name("amount")
    writer.value(value.amount.toString())
  }

  val RESPONSE_NAMES = listOf("amount")
}
