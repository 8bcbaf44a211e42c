package app.graphql.purchaseorder

import app.purchaseorder.PurchaseOrderCreateData
import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Reads and writes the id and __typename pair of a created purchase order, both as strings through
 * Adapters.StringAdapter.
 */
object IdTypenameAdapter : Adapter<PurchaseOrderCreateData> {
  private val RESPONSE_NAMES = listOf("id", "__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PurchaseOrderCreateData {
    var id: String? = null
    var typename: String? = null

    // Both keys are collected first, so they may arrive in either order; the missing-field checks
    // wait until the loop has ended.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A field absent from the object is still null here; c_2.w is called with the reader and that
    // field's JSON name, id before __typename.
    if (id == null) {
      c_2.w(reader, "id")
    }
    if (typename == null) {
      c_2.w(reader, "__typename")
    }

    return PurchaseOrderCreateData(id, typename)
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PurchaseOrderCreateData
  ) {
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}
