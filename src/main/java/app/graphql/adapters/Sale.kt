/*
 * Gathers a sale's invoice, totals, outlet and customer; note, status, customer and channelSale
 * may be null, and saleDate is Any.
 */
package app.graphql.adapters

import com.mitenex.apollogql.type.SaleStatus

data class Sale(
  val id: String,
  val note: String?,
  val status: SaleStatus?,
  val invoiceNumber: String,
  val saleDate: Any,
  val priceTotalTaxInclusive: PriceTotalTaxInclusive,
  val balanceTaxInclusive: BalanceTaxInclusive,
  val outlet: OutletRef,
  val customer: Customer2?,
  val channelSale: ChannelSale?
)
