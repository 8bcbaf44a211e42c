/*
 * Reads and writes one purchase order as PurchaseOrder, which is a __typename with a
 * PurchaseOrderListFragment. fromJson reads __typename, rewinds the object, and lets
 * PurchaseOrderAdapter2 parse the fragment from the same fields. That relies on a buffered reader,
 * such as the obj(true) wrapper used by PurchaseOrderConnectionAdapter. toJson calls no fragment
 * adapter; it writes the fragment's fields itself, flat beside __typename, with one nested adapter
 * per field.
 */
package app.graphql.adapter

import app.graphql2.PurchaseOrder
import app.order.graphql.OutletAdapter
import app.order.graphql.PurchaseOrderAdapter2
import app.order.graphql.PurchaseOrderListFragment
import app.order.graphql.SupplierAdapter
import com.apollographql.apollo.api.Adapter
import com.apollographql.apollo.api.AnyAdapter
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.NullableStringAdapter
import com.apollographql.apollo.api.StringAdapter
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import com.apollographql.apollo.api.nullable
import com.apollographql.apollo.api.obj
import com.google.common.util.concurrent.c_2

object PurchaseOrderFragmentAdapter : Adapter<PurchaseOrder> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseOrder {
        var typename: String? = null
        while (true) {
            // Only __typename is listed in RESPONSE_NAMES, so this first pass takes nothing from
            // the fragment fields and leaves them to the pass after the rewind.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The fragment fields are read from the same object again
        reader.rewind()
        val purchaseOrderListFragment: PurchaseOrderListFragment =
            PurchaseOrderAdapter2.fromJson(reader, customScalarAdapters)
        if (typename == null) {
            c_2.w(reader, "__typename")
        }

        return PurchaseOrder(
            __typename = typename,
            purchaseOrderListFragment = purchaseOrderListFragment,
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: PurchaseOrder) {
        writer.name("__typename")
        StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        val purchaseOrderListFragment = value.purchaseOrderListFragment
        // outlet is written as a non-null unbuffered object, supplier may be null, and orderNumber
        // and supplierInvoice go through the nullable string adapter.
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, purchaseOrderListFragment.id)
        writer.name("outlet")
        OutletAdapter.obj(false).toJson(writer, customScalarAdapters, purchaseOrderListFragment.outlet)
        writer.name("supplier")
        SupplierAdapter.obj(false).nullable().toJson(writer, customScalarAdapters,
                purchaseOrderListFragment.supplier)
        writer.name("orderNumber")
        NullableStringAdapter.toJson(writer, customScalarAdapters,
                purchaseOrderListFragment.orderNumber)
        writer.name("status")
        // status is written as its rawValue string rather than through an adapter.
        writer.value(purchaseOrderListFragment.status.rawValue)
        writer.name("supplierInvoice")
        NullableStringAdapter.toJson(writer, customScalarAdapters,
                purchaseOrderListFragment.supplierInvoice)
        writer.name("createdAt")
        // createdAt and updatedAt use the non-nullable AnyAdapter, unlike the nullable string
        // fields above, so neither can be null here.
        AnyAdapter.toJson(writer, customScalarAdapters, purchaseOrderListFragment.createdAt)
        writer.name("updatedAt")
        AnyAdapter.toJson(writer, customScalarAdapters, purchaseOrderListFragment.updatedAt)
    }

    internal val RESPONSE_NAMES = listOf(
        "__typename",
    )
}
