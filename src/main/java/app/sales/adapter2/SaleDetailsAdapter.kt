/*
 * Maps SaleWithHistoryFragment by the same two-step pattern as the list-row adapter. i reads
 * __typename, rewinds, and hands the object to SaleHistoryFragmentAdapter.readSale. u writes
 * __typename and then every field of the nested salesHistoryFragment flat beside it. Scalar fields
 * go through c_2.a, c_2.d or c_2.e, and object fields through c_2.c with their adapter. Some, such
 * as user, customer, returnFor and status, are also wrapped in c_2.b.
 */
package app.sales.adapter2

import app.sales.SaleWithHistoryFragment
import app.sale.AdjustmentAdapter
import app.sale.RebateAdapter as BalanceTaxExclusiveAdapter
import app.sale.AmountFieldAdapter2 as BalanceTaxInclusiveAdapter
import app.sale.AmountFieldAdapter5 as CashDiscountAdapter
import app.sale.AuditLogEntryAdapter as ChangeAdapter
import app.sale.ChannelSaleAdapter
import app.sale.TypenameAdapter2 as CustomerAdapter
import app.sale.ReturnSaleAdapter as LineItemAdapter
import app.sale.CurrencyAdapter3 as OutletAdapter
import app.sale.PaymentAdapter3 as PaymentAdapter
import app.sale.AmountAdapter2 as PriceTotalTaxInclusiveAdapter
import app.sale.IdNameAdapter as RegisterAdapter
import app.sale.SaleEntityAdapter as ReturnForAdapter
import app.sale.SaleAdapter as SaleHistoryFragmentAdapter
import app.sale.PriceAmountAdapter as ServiceFeeAdapter
import app.sale.TaxAdapter as TaxComponentAdapter
import app.sale.SurchargeAdapter as TipAmountAdapter
import app.sale.DepositAdapter as TotalLoyaltyAdapter
import app.sale.AmountFieldAdapter3 as TotalPriceAdapter
import app.sale.ChargeAmountAdapter2 as TotalTaxAdapter
import app.sale.UserSummaryAdapter as UserAdapter
import app.graphql.adapter3.GraphqlTypeAdapter
import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object SaleDetailsAdapter : a_2<SaleWithHistoryFragment> {
    val RESPONSE_FIELDS = listOf(
        "__typename"
    )

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): SaleWithHistoryFragment {
        var typename: String? = null
        // Anything other than index 0 stops the loop; all remaining fields are read after the
        // rewind.
        loop@ while (true) {
            when (reader.W(RESPONSE_FIELDS)) {
                0 -> typename = c_2.a.i(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // readSale starts from the rewound position, so it sees the fields this loop passed over
        // as well as __typename.
        reader.rewind()
        val saleHistoryListFragment = SaleHistoryFragmentAdapter.readSale(reader, customScalarAdapters)
        // A null __typename is replaced by com.google.common.util.concurrent.c_2.w, called with
        // the field name.
        return SaleWithHistoryFragment(
            __typename = typename ?: com.google.common.util.concurrent.c_2.w(reader, "__typename"),

            salesHistoryFragment = saleHistoryListFragment,
            )
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: SaleWithHistoryFragment) {
        writer.y("__typename")
        c_2.a.u(writer, customScalarAdapters, value.__typename)

        // u writes these fields by hand, so a field added to the fragment appears in the output
        // only once it is also written here.
        val salesHistoryFragment = value.salesHistoryFragment
        writer.y("outlet")
        c_2.c(OutletAdapter, false).u(writer, customScalarAdapters, salesHistoryFragment.outlet)
        writer.y("saleDate")
        c_2.d.u(writer, customScalarAdapters, salesHistoryFragment.saleDate)
        writer.y("register")
        c_2.c(RegisterAdapter, false).u(writer, customScalarAdapters, salesHistoryFragment.register)
        writer.y("user")
        c_2.b(c_2.c(UserAdapter, false)).u(writer, customScalarAdapters, salesHistoryFragment.user)
        writer.y("customer")
        // Only customer and returnFor pass true to c_2.c; every other object field in this method
        // passes false.
        c_2.b(c_2.c(CustomerAdapter, true)).u(writer, customScalarAdapters, salesHistoryFragment.customer)
        writer.y("channelSale")
        c_2.b(c_2.c(ChannelSaleAdapter, false)).u(writer, customScalarAdapters, salesHistoryFragment.channelSale)
        writer.y("invoiceNumber")
        c_2.a.u(writer, customScalarAdapters, salesHistoryFragment.invoiceNumber)
        writer.y("source")
        // source and note go through c_2.e, unlike __typename, invoiceNumber, id and shortCode,
        // which use c_2.a.
        c_2.e.u(writer, customScalarAdapters, salesHistoryFragment.source)
        writer.y("returnFor")
        c_2.b(c_2.c(ReturnForAdapter, true)).u(writer, customScalarAdapters, salesHistoryFragment.returnFor)
        writer.y("id")
        c_2.a.u(writer, customScalarAdapters, salesHistoryFragment.id)
        writer.y("status")
        c_2.b(GraphqlTypeAdapter.saleStatusAdapter).u(writer, customScalarAdapters, salesHistoryFragment.status)
        writer.y("changes")
        // List fields wrap the item adapter in c_2.a and are written with A instead of u. changes,
        // lineItems, payments, taxComponents and adjustments all take this form.
        c_2.a(c_2.c(ChangeAdapter, false)).A(writer, customScalarAdapters, salesHistoryFragment.changes)
        writer.y("note")
        c_2.e.u(writer, customScalarAdapters, salesHistoryFragment.note)
        writer.y("totalPrice")
        c_2.c(TotalPriceAdapter, false).u(writer, customScalarAdapters, salesHistoryFragment.totalPrice)
        writer.y("totalTax")
        c_2.c(TotalTaxAdapter, false).u(writer, customScalarAdapters, salesHistoryFragment.totalTax)
        writer.y("totalLoyalty")
        c_2.b(c_2.c(TotalLoyaltyAdapter, false)).u(writer, customScalarAdapters, salesHistoryFragment.totalLoyalty)
        writer.y("priceTotalTaxInclusive")
        c_2.c(PriceTotalTaxInclusiveAdapter, false).u(writer, customScalarAdapters, salesHistoryFragment.priceTotalTaxInclusive)
        writer.y("lineItems")
        c_2.a(c_2.c(LineItemAdapter, false)).A(writer, customScalarAdapters, salesHistoryFragment.lineItems)
        writer.y("payments")
        c_2.a(c_2.c(PaymentAdapter, false)).A(writer, customScalarAdapters, salesHistoryFragment.payments)
        writer.y("balanceTaxInclusive")
        c_2.c(BalanceTaxInclusiveAdapter, false).u(writer, customScalarAdapters, salesHistoryFragment.balanceTaxInclusive)
        writer.y("balanceTaxExclusive")
        c_2.c(BalanceTaxExclusiveAdapter, false).u(writer, customScalarAdapters, salesHistoryFragment.balanceTaxExclusive)
        writer.y("cashDiscount")
        c_2.c(CashDiscountAdapter, false).u(writer, customScalarAdapters, salesHistoryFragment.cashDiscount)
        writer.y("taxComponents")
        c_2.a(c_2.c(TaxComponentAdapter, false)).A(writer, customScalarAdapters, salesHistoryFragment.taxComponents)
        writer.y("adjustments")
        c_2.a(c_2.c(AdjustmentAdapter, false)).A(writer, customScalarAdapters, salesHistoryFragment.adjustments)
        writer.y("tipAmount")
        c_2.c(TipAmountAdapter, false).u(writer, customScalarAdapters, salesHistoryFragment.tipAmount)
        writer.y("shortCode")
        c_2.a.u(writer, customScalarAdapters, salesHistoryFragment.shortCode)
        writer.y("serviceFee")
        c_2.c(ServiceFeeAdapter, false).u(writer, customScalarAdapters, salesHistoryFragment.serviceFee)
    }
}
