package app.sale

import com.mitenex.apollogql.type.SaleStatus
import l2.B_2

/**
 * The ArrayList<Any> fields fix no element type, so callers must cast items themselves; saleDate
 * is untyped Any, and user, customer and status may be null.
 */
data class SalesHistoryFragment(
	val outlet: Outlet2,
	val saleDate: Any,
	val register: Register,
	val user: User?,
	val customer: Customer?,
	val channelSale: ChannelSale?,
	val invoiceNumber: String,
	val source: String?,
	val returnFor: ReturnFor?,
	val id: String,
	val status: SaleStatus?,
	val changes: ArrayList<Any>,
	val note: String?,
	val totalPrice: TotalPrice2,
	val totalTax: TotalTax2,
	val totalLoyalty: TotalLoyalty?,
	val priceTotalTaxInclusive: PriceTotalTaxInclusive2,
	val lineItems: ArrayList<Any>,
	val payments: ArrayList<Any>,
	val balanceTaxInclusive: BalanceTaxInclusive,
	val balanceTaxExclusive: BalanceTaxExclusive,
	val cashDiscount: CashDiscount2,
	val taxComponents: ArrayList<Any>,
	val adjustments: ArrayList<Any>,
	val tipAmount: TipAmount,
	val shortCode: String,
	val serviceFee: ServiceFee2
) : B_2
