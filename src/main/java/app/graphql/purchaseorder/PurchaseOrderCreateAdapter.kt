package app.graphql.purchaseorder

import app.purchaseorder.PurchaseOrderCreateData
import app.purchaseorder.PurchaseOrderCreateMutationData
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/**
 * Maps the purchaseOrderCreate mutation response to PurchaseOrderCreateMutationData and back. It
 * delegates the nested object to IdTypenameAdapter, wrapped as a nullable object adapter.
 */
object PurchaseOrderCreateAdapter : Adapter<PurchaseOrderCreateMutationData> {
  private val RESPONSE_NAMES = listOf("purchaseOrderCreate")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      PurchaseOrderCreateMutationData {
    var purchaseOrderCreate: PurchaseOrderCreateData? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 ->
            purchaseOrderCreate =
                Adapters.nullable(Adapters.obj(IdTypenameAdapter, nonNullable = false))
                    .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A response without the purchaseOrderCreate key still yields data, holding null.
    return PurchaseOrderCreateMutationData(purchaseOrderCreate)
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: PurchaseOrderCreateMutationData
  ) {
    // toJson writes only the field name and its value and never begins or ends an object, so the
    // caller must already have opened the enclosing JSON object.
    writer.name("purchaseOrderCreate")
    Adapters.nullable(Adapters.obj(IdTypenameAdapter, nonNullable = false))
        .toJson(writer, customScalarAdapters, value.purchaseOrderCreate)
  }
}
