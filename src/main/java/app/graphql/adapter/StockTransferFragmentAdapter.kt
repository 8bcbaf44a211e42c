/*
 * Reads and writes one stock transfer as StockTransferData, which is a __typename together with a
 * StockTransferDetail fragment (an alias for PagedStockTransfer). fromJson reads __typename,
 * rewinds, and then has StockTransferDetailAdapter.parse read the same object through
 * p2.e_2.of(reader), so the reader must be rewindable. toJson instead lays out each fragment field
 * itself beside __typename, with a nested adapter per field.
 */
package app.graphql.adapter

import app.graphql2.StockTransferData
import app.order.graphql.DestOutletAdapter
import app.order.graphql.SrcOutletAdapter
import app.order.graphql.PagedStockTransfer as StockTransferDetail
import app.order.graphql.StockTransferDetailAdapter
import app.graphql.adapter.StockTransferLineItemAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableAnyAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.list
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.google.common.util.concurrent.c_2

object StockTransferFragmentAdapter : Adapter<StockTransferData> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StockTransferData {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment fields are read from the same object again
        reader.rewind()
        // The fragment is parsed before the typename check, so c_2.w is reached only once
        // StockTransferDetailAdapter.parse has returned.
        val stockTransferFragment: StockTransferDetail = StockTransferDetailAdapter.parse(p2.e_2.of(reader), customScalarAdapters)
        if (typename == null) {
            c_2.w(reader, "__typename")
        }

        return StockTransferData(
            __typename = typename,
            stockTransferFragment = stockTransferFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: StockTransferData) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        val stockTransferFragment = value.stockTransferFragment
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, stockTransferFragment.id)
        
        // Both outlet objects go through obj(false) without nullable(), so destOutlet and
        // srcOutlet are written as non-null, unbuffered objects.
        writer.name("destOutlet")
        DestOutletAdapter.obj(false)
            .toJson(writer, customScalarAdapters, stockTransferFragment.destOutlet)
        writer.name("srcOutlet")
        SrcOutletAdapter.obj(false)
            .toJson(writer, customScalarAdapters, stockTransferFragment.srcOutlet)
        writer.name("dueAt")
        // dueAt goes through NullableAnyAdapter and may be null, whereas createdAt and updatedAt
        // use the non-nullable AnyAdapter.
        NullableAnyAdapter.toJson(writer, customScalarAdapters, stockTransferFragment.dueAt)
        writer.name("createdAt")
        AnyAdapter.toJson(writer, customScalarAdapters, stockTransferFragment.createdAt)
        writer.name("updatedAt")
        AnyAdapter.toJson(writer, customScalarAdapters, stockTransferFragment.updatedAt)
        writer.name("transferNumber")
        StringAdapter.toJson(writer, customScalarAdapters, stockTransferFragment.transferNumber)
        writer.name("status")
        // status is written as its rawValue string rather than through an adapter.
        writer.value(stockTransferFragment.status.rawValue)
        writer.name("lineItems")
        // lineItems may be null as a whole; when it is present, it is written as a JSON array of
        // unbuffered line-item objects.
        StockTransferLineItemAdapter
            .obj(false)
            .list()
            .nullable()
            .toJson(writer, customScalarAdapters, stockTransferFragment.lineItems)
    }

    internal val RESPONSE_NAMES = listOf(
        "__typename",
    )
}
