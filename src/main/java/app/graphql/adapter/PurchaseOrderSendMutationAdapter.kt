/*
 * Maps the mutation's data object, whose only field is purchaseOrderSend, to and from
 * PurchaseOrderSendMutationData. The nested object goes to PurchaseOrderSendAdapter in both
 * directions.
 */
package app.graphql.adapter

import app.graphql2.PurchaseOrderSendData
import app.graphql2.PurchaseOrderSendMutationData
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj

object PurchaseOrderSendMutationAdapter : Adapter<PurchaseOrderSendMutationData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            PurchaseOrderSendMutationData {
        var purchaseOrderSend: PurchaseOrderSendData? = null
        while (true) {
            when (
                reader.selectName(RESPONSE_NAMES)
            ) {
                // obj(true) buffers the nested object for PurchaseOrderSendAdapter's rewind, and
                // nullable() turns a JSON null into a null purchaseOrderSend.
                0 -> purchaseOrderSend = PurchaseOrderSendAdapter.obj(
                    true).nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing purchaseOrderSend key also leaves the value null, since no presence check
        // follows the loop.
        return PurchaseOrderSendMutationData(purchaseOrderSend = purchaseOrderSend)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: PurchaseOrderSendMutationData,
    ) {
        writer.name("purchaseOrderSend")
        // Writing uses the same buffered, nullable wrapper, so a null value is written as JSON
        // null under the key.
        PurchaseOrderSendAdapter.obj(true).nullable().toJson(
            writer,
            customScalarAdapters, value.purchaseOrderSend,
        )
    }

    internal val RESPONSE_NAMES = listOf(
        "purchaseOrderSend",
    )
}
