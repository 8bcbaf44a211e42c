/*
 * Reads and writes a Price as JSON whose one field, amount, holds the decimal as a string, so
 * "19.90" keeps scale 2 both ways; ProductSupplierAdapter nests it for supplier prices.
 */
package app.product

import com.google.common.util.concurrent.c_2
import java.math.BigDecimal
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object PriceAdapter : Adapter<Price> {
  @Suppress("UNCHECKED_CAST")
  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): Price {
    var amount: BigDecimal? = null
    while (true) {
      // Any index but 0 ends the loop, and a repeated amount overwrites the earlier one.
      when (reader.selectName(RESPONSE_NAMES)) {
        
        // decimal scalar, carried as its string form
        0 -> amount = BigDecimal(reader.nextString()!!)
        else -> break
      }
    }
    val _amount = amount
    // A missing amount fails the parse with NullPointerException after c_2.w.
    if (_amount == null) {
      c_2.w(reader, "amount")
      throw NullPointerException()
    }

    return Price(_amount)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Price,
  ) {
    writer.name("amount")
    writer.value(value.amount.toString())
  }

  val RESPONSE_NAMES = listOf("amount")
}
