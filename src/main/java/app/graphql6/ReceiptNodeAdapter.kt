/*
 * Reads and writes one Receipt as its __typename plus a receipt template fragment. The typename
 * loop runs first, then rewind() is called, and ReceiptTemplateFragmentAdapter.fromJson reads from
 * the same reader. Writing emits __typename and delegates the fragment to that adapter's toJson.
 * ReceiptsAdapter uses this object for every element of the receipts list.
 */
package app.graphql6

import app.catalog.adapter.ReceiptTemplateFragmentAdapter
import app.selling.Receipt
import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object ReceiptNodeAdapter : a_2<Receipt> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): Receipt {
        var typename: String? = null
        while (true) {
            when (reader.W(RESPONSE_NAMES)) {
                0 -> typename = c_2.a.i(reader, customScalarAdapters)
                else -> break
            }
        }
        reader.rewind()
        // Read the content
        val receiptTemplateFragment = ReceiptTemplateFragmentAdapter.fromJson(reader, customScalarAdapters)

        // If __typename was never read, it is filled from the c_2.w call with the reader and the
        // field name.
        return Receipt(
                typename = typename ?: com.google.common.util.concurrent.c_2.w(reader, "__typename"),
                receiptTemplateFragment = receiptTemplateFragment
        )
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: Receipt) {
        writer.y("__typename")
        c_2.a.u(writer, customScalarAdapters, value.typename)
        ReceiptTemplateFragmentAdapter.toJson(writer, customScalarAdapters, value.receiptTemplateFragment)
    }
}
