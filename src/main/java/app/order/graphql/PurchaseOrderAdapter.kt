/*
 * Converts a PurchaseOrderFragment to and from nine keys, handing outlet to OutletRefAdapter,
 * supplier to SupplierRefAdapter and line items to LineItemAdapter. i keeps one nullable local per
 * key and assigns each one as W returns its index. On any index outside 0..8 it checks id, outlet,
 * status and notes before building the fragment. u writes all nine keys in list order, whether or
 * not their values are null.
 */
package app.order.graphql

import app.graphql.runtime.SalesHelpers
import com.mitenex.apollogql.type.PurchaseOrderStatus
import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object PurchaseOrderAdapter : a_2<PurchaseOrderFragment> {
    /**
     * Order is the contract with the when in i: index 5 is status and index 8 is lineItems, so
     * inserting a name shifts every later branch.
     */
    val FIELD_NAMES = listOf(
        "id",
        "outlet",
        "supplier",
        "dueAt",
        "orderNumber",
        "status",
        "supplierInvoice",
        "notes",
        "lineItems",
    )

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): PurchaseOrderFragment {
        // Named orderId, but it holds the "id" key and is reported under "id" when missing.
        var orderId: String? = null
        var outlet: Outlet? = null
        var supplier: Supplier? = null
        var dueAt: Any? = null
        var orderNumber: String? = null
        var status: PurchaseOrderStatus? = null
        var supplierInvoice: String? = null
        var notes: String? = null
        var lineItems: List<LineItem>? = null
        while (true) {
            when (reader.W(FIELD_NAMES)) {
                0 -> orderId = c_2.a.i(reader, customScalarAdapters)
                1 -> outlet = c_2.c(OutletRefAdapter, false).i(reader, customScalarAdapters)
                2 -> supplier = c_2.b(c_2.c(SupplierRefAdapter, false)).i(reader, customScalarAdapters)
                3 -> dueAt = c_2.i.i(reader, customScalarAdapters)
                4 -> orderNumber = c_2.e.i(reader, customScalarAdapters)
                // A string equal to no entry's rawValue becomes UNKNOWN__, so once this branch
                // runs status is non-null, and the status check below fires only when the key
                // never arrived.
                5 -> status = SalesHelpers.readNonNullString(reader, "reader", customScalarAdapters, "customScalarAdapters").let { PurchaseOrderStatus.entries.find { item -> item.rawValue == it } } ?: PurchaseOrderStatus.UNKNOWN__
                6 -> supplierInvoice = c_2.e.i(reader, customScalarAdapters)
                7 -> notes = c_2.a.i(reader, customScalarAdapters)
                8 -> lineItems = c_2.b(c_2.a(c_2.c(LineItemAdapter, false))).i(reader, customScalarAdapters)
                else -> {
                    // Only these four keys are checked; supplier, dueAt, orderNumber,
                    // supplierInvoice and lineItems may stay null and are passed through as they
                    // are.
                    if (orderId == null) {
                        com.google.common.util.concurrent.c_2.w(reader, "id")
                    }
                    if (outlet == null) {
                        com.google.common.util.concurrent.c_2.w(reader, "outlet")
                    }
                    if (status == null) {
                        com.google.common.util.concurrent.c_2.w(reader, "status")
                    }
                    if (notes == null) {
                        com.google.common.util.concurrent.c_2.w(reader, "notes")
                    }
                    return PurchaseOrderFragment(
                        id = orderId,
                        outlet = outlet,
                        supplier = supplier,
                        dueAt = dueAt,
                        orderNumber = orderNumber,
                        status = status,
                        supplierInvoice = supplierInvoice,
                        notes = notes,
                        lineItems = lineItems,
                    )
                }
            }
        }
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: PurchaseOrderFragment) {
        writer.y("id")
        c_2.a.u(writer, customScalarAdapters, value.id)
        writer.y("outlet")
        c_2.c(OutletRefAdapter, false).u(writer, customScalarAdapters, value.outlet)
        writer.y("supplier")
        c_2.b(c_2.c(SupplierRefAdapter, false)).u(writer, customScalarAdapters, value.supplier)
        writer.y("dueAt")
        c_2.i.u(writer, customScalarAdapters, value.dueAt)
        writer.y("orderNumber")
        c_2.e.u(writer, customScalarAdapters, value.orderNumber)
        writer.y("status")
        // Status is written as the enum's rawValue, so a value read as UNKNOWN__ goes out as
        // UNKNOWN__'s rawValue rather than the string first read.
        writer.F(value.status.rawValue)
        writer.y("supplierInvoice")
        c_2.e.u(writer, customScalarAdapters, value.supplierInvoice)
        writer.y("notes")
        c_2.a.u(writer, customScalarAdapters, value.notes)
        writer.y("lineItems")
        c_2.b(c_2.a(c_2.c(LineItemAdapter, false))).u(writer, customScalarAdapters, value.lineItems)
    }
}
