/*
 * Reads and writes a Rate as a JSON object with id, rate and name. The two strings go through
 * Adapters.StringAdapter, while rate travels as a decimal string parsed into BigDecimal. fromJson
 * collects each field as the reader reports it, in any order, and builds Rate only after the loop
 * ends.
 */
package app.sale

import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import java.math.BigDecimal

public object CurrencyRateAdapter: Adapter<Rate> {
  public val RESPONSE_NAMES: List<String> = listOf("id", "rate", "name")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Rate {
    var id: String? = null
    var rate: BigDecimal?= null
    var name: String? = null
    while (true) {
      // selectName gives the key's position in RESPONSE_NAMES, so 1 means "rate"; the loop ends at
      // the first result that has no branch.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> rate = BigDecimal(reader.nextString()!!)
        2 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Rate(
      id = id ?: c_2.w(reader, "id"),
      rate = rate ?: c_2.w(reader, "rate"),
      name = name ?: c_2.w(reader, "name"),
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Rate) {
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("rate")
    writer.value(value.rate.toString())
    writer.name("name")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
