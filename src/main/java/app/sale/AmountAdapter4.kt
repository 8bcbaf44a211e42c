/*
 * Converts between a JSON object with a single amount field and DiscountTotal, reading the amount
 * as a decimal string and writing it back the same way through BigDecimal.toString.
 */
package app.sale

import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import java.math.BigDecimal

public object AmountAdapter4: Adapter<DiscountTotal> {
  public val RESPONSE_NAMES: List<String> = listOf("amount")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DiscountTotal  {
    var amount: BigDecimal? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Parsing the string form keeps every digit, so "12.50" gives a BigDecimal of scale 2; a
        // null string fails at !! with NullPointerException.
        0 -> amount = BigDecimal(reader.nextString()!!)
        else -> break
      }
    }

    return DiscountTotal(
      amount = amount ?: c_2.w(reader, "amount")
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DiscountTotal)
   {
    writer.name("amount")

    writer.value(value.amount.toString())
  }
}
