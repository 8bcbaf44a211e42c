/*
 * Reads and writes a JSON object whose only known field is "amount". That field is a decimal
 * carried as a string and is converted to and from the BigDecimal held by DiscountUnit.
 */
package app.sale

import com.google.common.util.concurrent.c_2
import java.math.BigDecimal
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Maps a single "amount" field, carried as a decimal string, to DiscountUnit.
 */
object AmountAdapter5 : Adapter<DiscountUnit> {
  @JvmField
  val RESPONSE_NAMES: List<String> = listOf("amount")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiscountUnit {
    var amount: BigDecimal? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Parsing from the string keeps the exact digits, so "12.50" has scale 2. A malformed
        // string makes the BigDecimal constructor throw NumberFormatException.
        0 -> amount = BigDecimal(reader.nextString()!!)

        else -> break
      }
    }

    if (amount == null) {
      c_2.w(reader, "amount")
      throw NullPointerException()
    }

    return DiscountUnit(amount = amount)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: DiscountUnit
  ) {
    writer.name("amount")
    // BigDecimal.toString may use exponent form, so a value parsed from "1E+3" is written back as
    // "1E+3", not "1000".
    writer.value(value.amount.toString())
  }
}
