/*
 * Maps PriceExcludingTax to and from JSON with one amount field carried as a decimal string, and
 * rejects input lacking it; the fragment adapter reads it at index 8.
 */
package app.product

import com.google.common.util.concurrent.c_2
import java.math.BigDecimal
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object PriceExcludingTaxAdapter : Adapter<PriceExcludingTax> {
  @Suppress("UNCHECKED_CAST")
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): PriceExcludingTax {
    var amount: BigDecimal? = null
    while (true) {
      // Only index 0 stores a value and any other result stops reading; a repeated key keeps the
      // last value.
      when (reader.selectName(RESPONSE_NAMES)) {
        
        // decimal scalar, carried as its string form
        0 -> amount = BigDecimal(reader.nextString()!!)
        else -> break
      }
    }
    val _amount = amount
    if (_amount == null) {
      c_2.w(reader, "amount")
      throw NullPointerException()
    }

    return PriceExcludingTax(_amount)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: PriceExcludingTax,
  ) {
    // Writes just the amount pair, with no beginObject or endObject call here.
    writer.name("amount")
    writer.value(value.amount.toString())
  }

  val RESPONSE_NAMES = listOf("amount")
}
