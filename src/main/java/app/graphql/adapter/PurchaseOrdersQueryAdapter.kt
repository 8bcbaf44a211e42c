/*
 * Maps the purchase orders query's data object to and from PurchaseOrdersQueryData. Its one field,
 * purchaseOrders, is handed to PurchaseOrderConnectionAdapter.
 */
package app.graphql.adapter

import app.graphql2.PurchaseOrdersQueryData
import app.graphql2.PurchaseOrders
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object PurchaseOrdersQueryAdapter : Adapter<PurchaseOrdersQueryData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseOrdersQueryData {
        var purchaseOrders: PurchaseOrders? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The connection adapter reads its fields in one pass without rewinding, so
                // obj(false) is enough; it adds the buffering each order needs itself. nullable()
                // maps JSON null to null.
                0 -> purchaseOrders = PurchaseOrderConnectionAdapter.obj(false).nullable()
                    .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // purchaseOrders stays null both when the key is missing and when it is JSON null.
        return PurchaseOrdersQueryData(purchaseOrders = purchaseOrders)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PurchaseOrdersQueryData) {
        writer.name("purchaseOrders")
        PurchaseOrderConnectionAdapter.obj(false).nullable().toJson(writer,
                customScalarAdapters, value.purchaseOrders)
    }

    internal val RESPONSE_NAMES = listOf(
        "purchaseOrders",
    )
}
