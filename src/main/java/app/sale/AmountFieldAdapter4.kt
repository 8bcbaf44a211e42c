/*
 * Converts a PriceTotal to and from JSON. Its one "amount" field is read as a string into
 * BigDecimal and written back with toString.
 */
package app.sale

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.google.common.util.concurrent.c_2
import java.math.BigDecimal
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object AmountFieldAdapter4 : Adapter<PriceTotal> {
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): PriceTotal {
    var amount: BigDecimal? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> amount = BigDecimal(reader.nextString()!!)
        else -> break
      }
    }

    // If the loop ends without having read an amount, the argument instead comes from c_2.w with
    // the reader and the field name "amount".
    return PriceTotal(
      amount = amount ?: c_2.w(reader, "amount")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PriceTotal
  ) {
    writer.name("amount")
    writer.value(value.amount.toString())
  }

  val RESPONSE_NAMES = listOf("amount")
}
