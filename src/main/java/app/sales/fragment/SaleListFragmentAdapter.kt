/*
 * Builds a SalesHistoryListFragment from a reader in one pass. fromReader matches each key against
 * RESPONSE_NAMES, decodes it with the adapter for that position, and keeps it in a nullable local
 * until reader.W gives an index with no branch. It then checks the required fields by name through
 * Hub.w. status and returnFor may stay null. This file only reads, with no write side.
 */
package app.sales.fragment

import app.graphql.adapter3.GraphqlTypeAdapter
import app.sale.AmountAdapter
import app.sale.AmountAdapter62
import app.sale.AmountValueAdapter
import app.sale.CashDiscount3
import app.sale.CurrencyAdapter2
import app.sale.IdAdapter
import app.sale.Outlet2
import app.sale.PriceAmountAdapter
import app.sale.PriceTotalTaxInclusive1
import app.sale.ReturnFor
import app.sale.SalesHistoryListFragment
import app.sale.ServiceFee3
import app.sale.TipAmount2
import com.mitenex.apollogql.type.SaleStatus
import com.google.common.util.concurrent.c_2 as Hub
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2

/** Reads the SalesHistoryListFragment fields of a sale; a missing required field goes to c_2.w by name. */
object SaleListFragmentAdapter {
    /**
     * Position is the branch index in fromReader. Inserting a name, say before "status", would
     * shift status to index 4 and make each later branch read the wrong field.
     */
    val RESPONSE_NAMES = listOf(
        "saleDate", "invoiceNumber", "id", "status", "outlet", "priceTotalTaxInclusive", "cashDiscount",
        "serviceFee", "tipAmount", "returnFor"
    )

    /**
     * A key that appears twice overwrites its earlier value, because each branch just reassigns
     * its local.
     */
    fun fromReader(reader: e_2, customScalarAdapters: CustomScalarAdapters): SalesHistoryListFragment {
        // saleDate stays Any, exactly as c_2.d returns it.
        var saleDate: Any? = null
        var invoiceNumber: String? = null
        var id: String? = null
        // status and returnFor are the only locals passed to the result without a null check.
        var status: SaleStatus? = null
        var outlet: Outlet2? = null
        var priceTotalTaxInclusive: PriceTotalTaxInclusive1? = null
        var cashDiscount: CashDiscount3? = null
        var serviceFee: ServiceFee3? = null
        var tipAmount: TipAmount2? = null
        var returnFor: ReturnFor? = null
        loop@ while (true) {
            when (reader.W(RESPONSE_NAMES)) {
                0 -> saleDate = c_2.d.i(reader, customScalarAdapters)
                1 -> invoiceNumber = c_2.a.i(reader, customScalarAdapters)
                2 -> id = c_2.a.i(reader, customScalarAdapters)
                // The cast fits the value to the SaleStatus? local. A value of any other type
                // would throw ClassCastException here.
                3 -> status = c_2.b(GraphqlTypeAdapter.saleStatusAdapter).i(reader, customScalarAdapters) as SaleStatus?
                4 -> outlet = c_2.c(CurrencyAdapter2, false).i(reader, customScalarAdapters)
                // The amount objects each go through c_2.c with their own adapter and false. Each
                // adapter is tied to its field by branch position.
                5 -> priceTotalTaxInclusive = c_2.c(AmountAdapter, false).i(reader, customScalarAdapters)
                6 -> cashDiscount = c_2.c(AmountAdapter62, false).i(reader, customScalarAdapters)
                7 -> serviceFee = c_2.c(PriceAmountAdapter, false).i(reader, customScalarAdapters)
                8 -> tipAmount = c_2.c(AmountValueAdapter, false).i(reader, customScalarAdapters)
                // returnFor wraps c_2.c in c_2.b, as status does with c_2.b, and is left nullable.
                9 -> returnFor = c_2.b(c_2.c(IdAdapter, false)).i(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A null required local reaches Hub.w with the field's name. status and returnFor are
        // passed as read.
        return SalesHistoryListFragment(
            saleDate = saleDate ?: Hub.w(reader, "saleDate"),
            invoiceNumber = invoiceNumber ?: Hub.w(reader, "invoiceNumber"),
            id = id ?: Hub.w(reader, "id"),
            status = status,
            outlet = outlet ?: Hub.w(reader, "outlet"),
            priceTotalTaxInclusive = priceTotalTaxInclusive ?: Hub.w(reader, "priceTotalTaxInclusive"),
            cashDiscount = cashDiscount ?: Hub.w(reader, "cashDiscount"),
            serviceFee = serviceFee ?: Hub.w(reader, "serviceFee"),
            tipAmount = tipAmount ?: Hub.w(reader, "tipAmount"),
            returnFor = returnFor
        )
    }
}
