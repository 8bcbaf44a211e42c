/*
 * Maps one page of results. sales is a list whose items go through OutletSaleAdapter, and pageInfo
 * is one object handled by PageInfoAdapter. Each is wrapped the same way for reading and for
 * writing.
 */
package app.sales.adapter2

import app.sales.PageInfo
import app.sales.SaleWithListFragment
import app.sales.Sales
import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object SalesPageAdapter : a_2<Sales> {
    val RESPONSE_FIELDS = listOf(
        "sales",
        "pageInfo"
    )

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): Sales {
        var sales: List<SaleWithListFragment>? = null
        var pageInfo: PageInfo? = null
        loop@ while (true) {
            when (reader.W(RESPONSE_FIELDS)) {
                0 -> sales = c_2.a(c_2.c(OutletSaleAdapter, true)).i(reader, customScalarAdapters)
                1 -> pageInfo = c_2.c(PageInfoAdapter, false).i(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Both fields are required: a null after the loop is replaced by
        // com.google.common.util.concurrent.c_2.w, called with the reader and the field name.
        return Sales(
            sales = sales ?: com.google.common.util.concurrent.c_2.w(reader, "sales"),
            pageInfo = pageInfo ?: com.google.common.util.concurrent.c_2.w(reader, "pageInfo")
        )
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: Sales) {
        writer.y("sales")
        c_2.a(c_2.c(OutletSaleAdapter, true)).A(writer, customScalarAdapters, value.sales)
        writer.y("pageInfo")
        c_2.c(PageInfoAdapter, false).u(writer, customScalarAdapters, value.pageInfo)
    }
}
