package app.graphql.purchaseorder

import app.purchaseorder.GeneratePurchaseOrderNumberData
import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Converts the orderNumber and __typename fields of a generated purchase order number. This is the
 * object that GeneratePurchaseOrderNumberAdapter nests under generatePurchaseOrderNumber.
 */
object PurchaseOrderNumberAdapter : Adapter<GeneratePurchaseOrderNumberData> {
  private val RESPONSE_NAMES = listOf("orderNumber", "__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GeneratePurchaseOrderNumberData {
    var orderNumber: String? = null
    var typename: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // orderNumber uses NullableStringAdapter and, unlike __typename, is never checked after
        // the loop, so an absent key leaves it null.
        0 -> orderNumber = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only __typename is required; when it is missing, c_2.w is called with the reader and the
    // field name before the object is built.
    if (typename == null) {
      c_2.w(reader, "__typename")
    }

    return GeneratePurchaseOrderNumberData(orderNumber, typename)
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GeneratePurchaseOrderNumberData
  ) {
    // Fields are written in RESPONSE_NAMES order, but reading does not depend on it because
    // selectName matches by name.
    writer.name("orderNumber")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.orderNumber)

    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
  }
}
