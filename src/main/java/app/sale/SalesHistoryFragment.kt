package app.sale

import com.mitenex.apollogql.type.SaleStatus
import com.apollographql.apollo.api.Fragment

/**
 * The fields take the types that SaleAdapter.readSale reads; saleDate
 * is untyped Any, and user, customer and status may be null.
 */
data class SalesHistoryFragment(
	val outlet: Outlet3,
	val saleDate: Any,
	val register: Register2,
	val user: User?,
	val customer: Customer2?,
	val channelSale: ChannelSale?,
	val invoiceNumber: String,
	val source: String?,
	val returnFor: ReturnFor2?,
	val id: String,
	val status: SaleStatus?,
	val changes: List<Change>,
	val note: String?,
	val totalPrice: TotalPrice,
	val totalTax: TotalTax3,
	val totalLoyalty: TotalLoyalty?,
	val priceTotalTaxInclusive: PriceTotalTaxInclusive3,
	val lineItems: List<LineItem>,
	val payments: ArrayList<Payment>,
	val balanceTaxInclusive: BalanceTaxInclusive,
	val balanceTaxExclusive: BalanceTaxExclusive,
	val cashDiscount: CashDiscount,
	val taxComponents: List<TaxComponent3>,
	val adjustments: List<Adjustment>,
	val tipAmount: TipAmount,
	val shortCode: String,
	val serviceFee: ServiceFee3
) : Fragment.Data
