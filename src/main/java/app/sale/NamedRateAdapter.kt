/*
 * Converts a Rate2 to and from JSON through an Apollo JsonReader and JsonWriter. fromJson loops
 * over the object's keys, storing each matched field until selectName returns anything other than
 * 0 to 2, then builds Rate2 and passes each still-unset field to c_2.w. toJson writes id, rate and
 * name in that order.
 */
package app.sale

import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.google.common.util.concurrent.c_2
import java.math.BigDecimal

internal object NamedRateAdapter : Adapter<Rate2> {
  private val KEYS = listOf("id", "rate", "name")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Rate2 {
    var id: String? = null
    var rate: BigDecimal? = null
    var name: String? = null
    while (true) {
      when (reader.selectName(KEYS)) {
        0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        // rate arrives as a JSON string and is parsed exactly, so "12.50" keeps scale 2; a
        // non-numeric string makes the BigDecimal constructor throw NumberFormatException.
        1 -> rate = BigDecimal(reader.nextString()!!)
        2 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> return Rate2(
            id = id ?: c_2.w(reader, "id"),
            rate = rate ?: c_2.w(reader, "rate"),
            name = name ?: c_2.w(reader, "name")
        )
      }
    }
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Rate2) {
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("rate")
    // Written back as a string, matching how fromJson reads it.
    writer.value(value.rate.toString())
    writer.name("name")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
