/*
 * Reads and writes the single sale field of SaleResponseWrapper by delegating to
 * SaleDetailsAdapter, with the same c_2.b and c_2.c(…, true) wrapping in both directions.
 */
package app.sales.adapter2

import app.sales.SaleResponseWrapper
import app.sales.SaleWithHistoryFragment
import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object SaleWrapperAdapter : a_2<SaleResponseWrapper> {
    val RESPONSE_FIELDS = listOf(
        "sale"
    )

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): SaleResponseWrapper {
        var sale: SaleWithHistoryFragment? = null
        loop@ while (true) {
            when (reader.W(RESPONSE_FIELDS)) {
                0 -> sale = c_2.b(c_2.c(SaleDetailsAdapter, true)).i(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Unlike the required fields in the other adapters, a missing sale gets no fallback and
        // stays null.
        return SaleResponseWrapper(sale = sale)
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: SaleResponseWrapper) {
        writer.y("sale")
        c_2.b(c_2.c(SaleDetailsAdapter, true)).u(writer, customScalarAdapters, value.sale)
    }
}
