/*
 * Holds one sale as 26 read-only properties, among them its outlet, register, line items, payments
 * and totals, and declares it a P_2.
 */
package app.sale

import l2.P_2
import com.mitenex.apollogql.type.SaleStatus

/**
 * saleDate is typed Any, so no date type is enforced; copy() shares the same ArrayList instances
 * for changes, lineItems, payments, taxComponents and adjustments.
 */
data class ReturnSaleFragment(
  val outlet: Outlet,
  val saleDate: Any,
  val register: Register,
  val user: User3?,
  val customer: Customer3?,
  val channelSale: ChannelSale2?,
  val invoiceNumber: String,
  val source: String?,
  val id: String,
  val status: SaleStatus?,
  val changes: ArrayList<Change>,
  val note: String?,
  val totalPrice: TotalPrice2,
  val totalTax: TotalTax22,
  val totalLoyalty: TotalLoyalty2?,
  val priceTotalTaxInclusive: PriceTotalTaxInclusive,
  val lineItems: ArrayList<LineItem>,
  val payments: ArrayList<Payment>,
  val balanceTaxInclusive: BalanceTaxInclusive2,
  val balanceTaxExclusive: BalanceTaxExclusive2,
  val cashDiscount: CashDiscount3,
  val taxComponents: ArrayList<TaxComponent>,
  val adjustments: ArrayList<Adjustment2>,
  val tipAmount: TipAmount2,
  val shortCode: String,
  val serviceFee: ServiceFee
) : P_2
