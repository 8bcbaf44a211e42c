/*
 * Reads and writes ReceiptsQuery, whose receipts field is a list of Receipt items. Each item is
 * handled by ReceiptNodeAdapter inside the c_2.c, c_2.a and c_2.b wrappers.
 */
package app.graphql6

import app.selling.Receipt
import app.selling.ReceiptsQuery
import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object ReceiptsAdapter : a_2<ReceiptsQuery> {
    val RESPONSE_NAMES = listOf("receipts")

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): ReceiptsQuery {
        var receipts: List<Receipt>? = null
        while (true) {
            when (reader.W(RESPONSE_NAMES)) {
                // If the input has no receipts field, receipts stays null and goes to
                // ReceiptsQuery unchanged. The same wrapper chain is repeated in u, so a change to
                // one must be copied to the other.
                0 -> receipts = c_2.b(c_2.a(c_2.c(ReceiptNodeAdapter, true))).i(reader, customScalarAdapters)
                else -> break
            }
        }
        return ReceiptsQuery(receipts)
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: ReceiptsQuery) {
        writer.y("receipts")
        c_2.b(c_2.a(c_2.c(ReceiptNodeAdapter, true))).u(writer, customScalarAdapters, value.receipts)
    }
}
