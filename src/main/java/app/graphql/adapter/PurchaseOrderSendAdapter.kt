/*
 * Reads and writes PurchaseOrderSendData, the object under purchaseOrderSend, which is a
 * __typename plus a PurchaseOrderFragment. Reading takes __typename first, rewinds, and lets
 * PurchaseOrderAdapter read the fragment from the same object. Writing emits __typename and then
 * hands the writer to PurchaseOrderAdapter for the fragment fields.
 */
package app.graphql.adapter

import app.graphql2.PurchaseOrderSendData
import app.order.graphql.PurchaseOrderAdapter
import app.order.graphql.PurchaseOrderFragment
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.google.common.util.concurrent.c_2

object PurchaseOrderSendAdapter : Adapter<PurchaseOrderSendData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseOrderSendData {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment fields are read from the same object again
        reader.rewind()
        // The parse starts from the rewound object, which works because
        // PurchaseOrderSendMutationAdapter wraps this adapter in obj(true) and so buffers it.
        val purchaseOrderFragment: PurchaseOrderFragment =
            PurchaseOrderAdapter.fromJson(reader, customScalarAdapters)
        if (typename == null) {
            c_2.w(reader, "__typename")
        }

        return PurchaseOrderSendData(
            __typename = typename,
            purchaseOrderFragment = purchaseOrderFragment,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PurchaseOrderSendData) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        val purchaseOrderFragment = value.purchaseOrderFragment
        // No name is written before this call, so PurchaseOrderAdapter's fields land in the same
        // object as __typename, matching how fromJson reads them back.
        PurchaseOrderAdapter.toJson(writer, customScalarAdapters, purchaseOrderFragment)
    }

    internal val RESPONSE_NAMES = listOf(
        "__typename",
    )
}
