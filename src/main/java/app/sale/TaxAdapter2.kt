/*
 * Reads and writes Amount as a one-field JSON object. The amount is kept as decimal text so its
 * exact digits and scale survive.
 */
package app.sale

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import java.math.BigDecimal

object TaxAdapter2 : Adapter<Amount> {
  val FIELDS = listOf("amount")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Amount {
    var _amount: BigDecimal? = null
    while (true) {
      when(reader.selectName(FIELDS)) {
        // "7" and "7.00" parse to BigDecimals with different scales, and each is written back
        // unchanged.
        0 -> _amount = BigDecimal(reader.nextString()!!)
        else -> break
      }
    }
    val amount = _amount ?: com.google.common.util.concurrent.c_2.w(reader, "amount")
    return Amount(
      amount = amount,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Amount) {
    writer.name("amount")
    // The amount is written as a string, not a JSON number, so fromJson can read it back with
    // nextString.
    writer.value(value.amount.toString())
  }
}
