/*
 * Reads and writes a PurchaseOrder2, which is a __typename plus a purchase order fragment. i first
 * scans the object for "__typename", then rewinds the reader so that
 * PurchaseOrderFragmentAdapter.fromJson can read the fragment's fields from that same object. u
 * writes __typename and then has the fragment adapter write its fields right after it, with no
 * separate field name for the fragment.
 */
package app.graphql.adapter

import l2.a_2
import l2.c_2
import app.graphql2.PurchaseOrder2
import app.order.graphql.PurchaseOrderAdapter as PurchaseOrderFragmentAdapter
import p2.e_2
import p2.f_2
import com.apollographql.apollo.api.CustomScalarAdapters

object PurchaseOrderAdapter : a_2<PurchaseOrder2> {
    val RESPONSE_NAMES = listOf("__typename")
    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): PurchaseOrder2 {
        var __typename: String? = null
        reader@ while (true) {
            when (reader.W(RESPONSE_NAMES)) {
                0 -> __typename = c_2.a.i(reader, customScalarAdapters)
                else -> break@reader
            }
        }
        // The fragment fields are read from the same object again.
        reader.rewind()
        val purchaseOrderFragment =
            PurchaseOrderFragmentAdapter.fromJson(reader, customScalarAdapters)

        // __typename is required: when the scan never stored one, the result of c_2.w(reader,
        // "__typename") takes its place.
        return PurchaseOrder2(
            purchaseOrderFragment = purchaseOrderFragment,
            __typename = __typename ?: com.google.common.util.concurrent.c_2.w(reader, "__typename")
        )
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: PurchaseOrder2) {
        writer.y("__typename")
        c_2.a.u(writer, customScalarAdapters, value.__typename)
        PurchaseOrderFragmentAdapter.toJson(
            writer,
            customScalarAdapters,
            value.purchaseOrderFragment
        )
    }
}
