/*
 * Maps BigDecimalAmount to and from a JSON object holding only amount. Because the amount travels
 * as a string, no precision is lost to floating point.
 */
package app.sale

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import java.math.BigDecimal

object DiscountUnitAdapter : Adapter<BigDecimalAmount> {
  val FIELDS = listOf("amount")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BigDecimalAmount {
    var _amount: BigDecimal? = null
    while (true) {
      when(reader.selectName(FIELDS)) {
        // The text goes straight into BigDecimal. So "12.50" keeps scale 2, and an absent or null
        // value never reaches the constructor unnoticed.
        0 -> _amount = BigDecimal(reader.nextString()!!)
        else -> break
      }
    }
    val amount = _amount ?: com.google.common.util.concurrent.c_2.w(reader, "amount")
    return BigDecimalAmount(
      amount = amount,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BigDecimalAmount) {
    writer.name("amount")
    // The amount is written as a JSON string, not a number, matching the way fromJson reads it.
    writer.value(value.amount.toString())
  }
}
