/*
 * Maps a payment type JSON object to a PaymentType and back. fromJson collects the five keys into
 * nullable locals in whatever order they arrive, and stops when selectName returns an index
 * outside RESPONSE_NAMES. toJson writes them back in list order. Three fields must be present,
 * while outlets and disabled may be absent or null.
 */
package app.graphql.adapter4

import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.model.PaymentType
import com.google.common.util.concurrent.c_2

public object PaymentTypeAdapter : Adapter<PaymentType> {
  public val RESPONSE_NAMES: List<String> = listOf("id", "name", "outlets", "disabled", "typeID")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PaymentType {
    var id: String? = null
    var name: String? = null
    var outlets: List<String>? = null
    var disabled: Boolean? = null
    var typeID: Int? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        // outlets and disabled are read through nullable adapters and have no fallback when the
        // object is built, so a missing key leaves them null instead of stopping the build.
        2 ->
            outlets =
                Adapters.nullable(Adapters.list(Adapters.OutletAdapter)).fromJson(reader,
                    customScalarAdapters)
        3 -> disabled =
            Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        4 -> typeID = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // id, name and typeID fall to c_2.w when they are still null. For input with only id and name,
    // typeID is the first to take that path.
    return PaymentType(
      id = id ?: c_2.w(reader, "id"),
      name = name ?: c_2.w(reader, "name"),
      outlets = outlets,
      disabled = disabled,
      typeID = typeID ?: c_2.w(reader, "typeID")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: PaymentType,
  ) {
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("outlets")
    Adapters.nullable(Adapters.list(Adapters.OutletAdapter)).toJson(writer,
        customScalarAdapters, value.outlets)
    writer.name("disabled")
    Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.disabled)
    writer.name("typeID")
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.typeID)
  }
}
