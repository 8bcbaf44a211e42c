/*
 * Converts between the reader/writer and SaleWithListFragment. i reads only __typename, rewinds,
 * and lets SaleListFragmentAdapter.fromReader read the whole object again into the nested
 * fragment. u writes __typename and then that fragment's fields flat in the same object. Because u
 * lists the fragment fields by hand, any field added to the fragment must also be written here.
 */
package app.sales.adapter2

import app.sales.SaleWithListFragment
import app.sale.AmountAdapter62 as SaleListCashDiscountAdapter
import app.sales.fragment.SaleListFragmentAdapter
import app.sale.CurrencyAdapter2 as SaleListOutletAdapter
import app.sale.AmountAdapter as SaleListPriceTotalTaxInclusiveAdapter
import app.sale.IdAdapter as SaleListReturnForAdapter
import app.sale.PriceAmountAdapter as SaleListServiceFeeAdapter
import app.sale.AmountValueAdapter as SaleListTipAmountAdapter
import app.graphql.adapter3.GraphqlTypeAdapter
import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object OutletSaleAdapter : a_2<SaleWithListFragment> {
    val RESPONSE_FIELDS = listOf(
        "__typename"
    )

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): SaleWithListFragment {
        var typename: String? = null
        // Only index 0 is handled; any other result from W ends the loop, leaving later fields to
        // the fragment reader.
        loop@ while (true) {
            when (reader.W(RESPONSE_FIELDS)) {
                0 -> typename = c_2.a.i(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // The fragment reader starts from the rewound position, so it also sees the fields that
        // the loop above passed over.
        reader.rewind()
        val splitsTable = SaleListFragmentAdapter.fromReader(reader, customScalarAdapters)
        // A null __typename is replaced by com.google.common.util.concurrent.c_2.w, called with
        // the reader and the field name.
        return SaleWithListFragment(
            typename = typename ?: com.google.common.util.concurrent.c_2.w(reader, "__typename"),
            salesHistoryListFragment = splitsTable,

        )
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: SaleWithListFragment) {
        writer.y("__typename")
        c_2.a.u(writer, customScalarAdapters, value.typename)

        // The fragment's fields are written beside __typename, not under a nested key, because i
        // reads both from the same object.
        val salesHistoryListFragment = value.salesHistoryListFragment
        writer.y("saleDate")
        c_2.d.u(writer, customScalarAdapters, salesHistoryListFragment.saleDate)
        writer.y("invoiceNumber")
        c_2.a.u(writer, customScalarAdapters, salesHistoryListFragment.invoiceNumber)
        writer.y("id")
        c_2.a.u(writer, customScalarAdapters, salesHistoryListFragment.id)
        writer.y("status")
        c_2.b(GraphqlTypeAdapter.saleStatusAdapter).u(writer, customScalarAdapters, salesHistoryListFragment.status)
        writer.y("outlet")
        c_2.c(SaleListOutletAdapter, false).u(writer, customScalarAdapters, salesHistoryListFragment.outlet)
        writer.y("priceTotalTaxInclusive")
        c_2.c(SaleListPriceTotalTaxInclusiveAdapter, false).u(writer, customScalarAdapters, salesHistoryListFragment.priceTotalTaxInclusive)
        writer.y("cashDiscount")
        c_2.c(SaleListCashDiscountAdapter, false).u(writer, customScalarAdapters, salesHistoryListFragment.cashDiscount)
        writer.y("serviceFee")
        c_2.c(SaleListServiceFeeAdapter, false).u(writer, customScalarAdapters, salesHistoryListFragment.serviceFee)
        writer.y("tipAmount")
        c_2.c(SaleListTipAmountAdapter, false).u(writer, customScalarAdapters, salesHistoryListFragment.tipAmount)
        writer.y("returnFor")
        c_2.b(c_2.c(SaleListReturnForAdapter, false)).u(writer, customScalarAdapters, salesHistoryListFragment.returnFor)
    }
}
