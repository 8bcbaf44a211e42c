/*
 * Serialises Total as a single-field JSON object. The amount is stored as decimal text and parsed
 * into BigDecimal without rounding.
 */
package app.sale

import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import java.math.BigDecimal

object FeeAdapter : Adapter<Total> {
  val FIELDS = listOf("amount")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Total {
    var _amount: BigDecimal? = null
    while (true) {
      when(reader.selectName(FIELDS)) {
        // The !! stops a JSON null here. Malformed digits make the BigDecimal constructor throw.
        0 -> _amount = BigDecimal(reader.nextString()!!)
        else -> break
      }
    }
    // If the loop ended without seeing amount, the fallback receives the reader and the name
    // "amount".
    val amount = _amount ?: com.google.common.util.concurrent.c_2.w(reader, "amount")
    return Total(
      amount = amount,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Total) {
    writer.name("amount")
    writer.value(value.amount.toString())
  }
}
