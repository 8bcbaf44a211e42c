package app.sale

import com.mitenex.apollogql.type.SaleStatus

/** The fields of a sale that the sales history list shows (fragment SalesHistoryListFragment). */
data class SalesHistoryListFragment(
    val saleDate: Any,
    val invoiceNumber: String,
    val id: String,
    val status: SaleStatus?,
    val outlet: Outlet2,
    val priceTotalTaxInclusive: PriceTotalTaxInclusive1,
    val cashDiscount: CashDiscount3,
    val serviceFee: ServiceFee3,
    val tipAmount: TipAmount2,
    val returnFor: ReturnFor?
)
