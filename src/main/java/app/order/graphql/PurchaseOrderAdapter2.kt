/*
 * Reads a purchase-order list entry from a JSON object into PurchaseOrderListFragment. The
 * companion's fromJson walks the object's names and sends each one to a field adapter chosen by
 * its index in FIELD_NAMES. It nests OutletAdapter and SupplierAdapter for the outlet and supplier
 * objects. Values stay in local variables until the loop ends, and the required ones are checked
 * only as the fragment is built.
 */
package app.order.graphql

import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import app.graphql.runtime.SalesHelpers
import com.google.common.util.concurrent.c_2
import com.mitenex.apollogql.type.PurchaseOrderStatus
import com.apollographql.apollo.api.json.JsonReader

abstract class PurchaseOrderAdapter2 : Adapter<PurchaseOrderListFragment> {
    companion object {
        /**
         * Positions here are the indexes fromJson switches on, so reordering or inserting a name
         * shifts which branch reads it; for example "status" is index 4 and "updatedAt" is index
         * 7.
         */
        val FIELD_NAMES = listOf("id", "outlet", "supplier", "orderNumber", "status",
            "supplierInvoice", "createdAt", "updatedAt")

        /**
         * Expects the reader to be positioned inside the order object and never calls beginObject
         * or endObject itself.
         */
        fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): PurchaseOrderListFragment {
            var id: String? = null
            var outlet: Outlet2? = null
            var supplier: Supplier2? = null
            var orderNumber: String? = null
            var status: PurchaseOrderStatus? = null
            var supplierInvoice: String? = null
            var createdAt: Any? = null
            var updatedAt: Any? = null
            // Any selectName result outside 0..7 leaves the loop; a name seen twice is read twice
            // and the later value wins.
            while (true) {
                when (reader.selectName(FIELD_NAMES)) {
                    0 -> id             = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                    // outlet goes through a non-nullable object adapter, while supplier below is
                    // wrapped in Adapters.nullable so JSON null is accepted there.
                    1 -> outlet         = Adapters.obj(OutletAdapter, false).fromJson(reader, customScalarAdapters)
                    2 -> supplier       = Adapters.nullable(Adapters.obj(SupplierAdapter, false)).fromJson(reader, customScalarAdapters)
                    3 -> orderNumber    = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                    4 -> {
                        val rawValue = SalesHelpers.readNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters")
                        // Raw values without a matching entry map to UNKNOWN__
                        status = PurchaseOrderStatus.entries.find { it.rawValue == rawValue } ?: PurchaseOrderStatus.UNKNOWN__
                    }
                    5 -> supplierInvoice = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
                    // Timestamps are kept as whatever anyAdapter yields, with no date parsing
                    // here.
                    6 -> createdAt      = Adapters.anyAdapter.fromJson(reader, customScalarAdapters)
                    7 -> updatedAt      = Adapters.anyAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // When id, outlet, status, createdAt or updatedAt is absent, its value comes from
            // c_2.w with the reader and that field's name; supplier, orderNumber and
            // supplierInvoice simply stay null.
            return PurchaseOrderListFragment(
                id = id ?: c_2.w(reader, "id"),
                outlet = outlet ?: c_2.w(reader, "outlet"),
                supplier = supplier,
                orderNumber = orderNumber,
                status = status ?: c_2.w(reader, "status"),
                supplierInvoice = supplierInvoice,
                createdAt = createdAt ?: c_2.w(reader, "createdAt"),
                updatedAt = updatedAt ?: c_2.w(reader, "updatedAt")
            )
        }
    }
}
