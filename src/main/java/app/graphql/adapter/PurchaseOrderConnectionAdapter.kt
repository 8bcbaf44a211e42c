/*
 * Maps a paged purchase-order result, a list of orders plus its page info, to and from
 * PurchaseOrders. Each order inside the JSON array is delegated to PurchaseOrderFragmentAdapter,
 * and the page info is delegated to PageInfoAdapter2. After reading, fromJson checks that both
 * fields appeared.
 */
package app.graphql.adapter

import app.graphql2.PageInfo2
import app.graphql2.PurchaseOrder
import app.graphql2.PurchaseOrders
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.obj
import com.google.common.util.concurrent.c_2

object PurchaseOrderConnectionAdapter : Adapter<PurchaseOrders> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseOrders {
        var purchaseOrders: List<PurchaseOrder>? = null
        var pageInfo: PageInfo2? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Each order element is wrapped with obj(true) because
                // PurchaseOrderFragmentAdapter rewinds its object to read the fragment a second
                // time.
                0 -> purchaseOrders = PurchaseOrderFragmentAdapter.obj(true).list().fromJson(reader,
                        customScalarAdapters)
                // PageInfoAdapter2 reads its fields in a single pass without rewinding, so
                // obj(false) leaves the object unbuffered.
                1 -> pageInfo = PageInfoAdapter2.obj(false).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both checks run after the loop, so a response holding only pageInfo reaches c_2.w with
        // "purchaseOrders".
        if (purchaseOrders == null) {
            c_2.w(reader, "purchaseOrders")
        }
        if (pageInfo == null) {
            c_2.w(reader, "pageInfo")
        }

        return PurchaseOrders(
            purchaseOrders = purchaseOrders,
            pageInfo = pageInfo,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PurchaseOrders) {
        writer.name("purchaseOrders")
        PurchaseOrderFragmentAdapter.obj(true).list().toJson(writer, customScalarAdapters,
                value.purchaseOrders)
        writer.name("pageInfo")
        PageInfoAdapter2.obj(false).toJson(writer, customScalarAdapters, value.pageInfo)
    }

    internal val RESPONSE_NAMES = listOf(
        "purchaseOrders",
        "pageInfo",
    )
}
