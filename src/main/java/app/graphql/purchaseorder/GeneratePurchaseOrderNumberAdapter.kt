/*
 * Converts the top-level response of the purchase order number query between JSON and
 * GeneratePurchaseOrderNumberQueryData. It hands the nested object to PurchaseOrderNumberAdapter,
 * wrapped as a nullable object adapter.
 */
package app.graphql.purchaseorder

import app.purchaseorder.GeneratePurchaseOrderNumberData
import app.purchaseorder.GeneratePurchaseOrderNumberQueryData
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object GeneratePurchaseOrderNumberAdapter : Adapter<GeneratePurchaseOrderNumberQueryData> {
  private val RESPONSE_NAMES = listOf("generatePurchaseOrderNumber")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GeneratePurchaseOrderNumberQueryData {
    var generatePurchaseOrderNumber: GeneratePurchaseOrderNumberData? = null

    // Fields are matched by name, so their order in the JSON does not matter. A repeated
    // generatePurchaseOrderNumber key overwrites the earlier value, and any index other than 0
    // ends the loop.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 ->
            generatePurchaseOrderNumber =
                Adapters.nullable(
                        Adapters.obj(PurchaseOrderNumberAdapter, nonNullable = false))
                    .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // There is no required-field check here: if the key never appears, the result holds null.
    return GeneratePurchaseOrderNumberQueryData(generatePurchaseOrderNumber)
  }

  override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: GeneratePurchaseOrderNumberQueryData
  ) {
    writer.name("generatePurchaseOrderNumber")
    Adapters.nullable(Adapters.obj(PurchaseOrderNumberAdapter, nonNullable = false))
        .toJson(writer, customScalarAdapters, value.generatePurchaseOrderNumber)
  }
}
