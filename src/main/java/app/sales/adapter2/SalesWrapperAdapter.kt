/*
 * Handles the nullable sales page of SalesWrapper; i and u both delegate to SalesPageAdapter
 * through c_2.b and c_2.c(…, false).
 */
package app.sales.adapter2

import app.sales.Sales
import app.sales.SalesWrapper
import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object SalesWrapperAdapter : a_2<SalesWrapper> {
    val RESPONSE_FIELDS = listOf(
        "sales"
    )

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): SalesWrapper {
        var sales: Sales? = null
        loop@ while (true) {
            when (reader.W(RESPONSE_FIELDS)) {
                0 -> sales = c_2.b(c_2.c(SalesPageAdapter, false)).i(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A missing sales field stays null, since no fallback is applied here.
        return SalesWrapper(sales = sales)
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: SalesWrapper) {
        writer.y("sales")
        c_2.b(c_2.c(SalesPageAdapter, false)).u(writer, customScalarAdapters, value.sales)
    }
}
