/*
 * Parses a Sale object. One loop maps ten keyed fields into nullable locals, sending nested
 * objects to their own adapters (serviceFee via BigDecimalAdapter, tipAmount via
 * UnitAmountAdapter). Eight required fields are then checked before the Sale is built. This object
 * has no write method, so it only reads.
 */
package app.sale

import com.mitenex.apollogql.type.SaleStatus
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import typeadapter.TypeAdapters

internal object SaleParser {
  /**
   * A field's position in this list is its branch number below: index 7 is "serviceFee" and index
   * 9 is "returnFor". Keep the list and the branches in step when adding fields.
   */
  val fieldNames = listOf("saleDate", "invoiceNumber", "id", "status", "outlet", "priceTotalTaxInclusive", "cashDiscount", "serviceFee", "tipAmount", "returnFor")

  fun fromReader(reader: e_2, customScalarAdapters: CustomScalarAdapters): Sale {
    var saleDate: Any? = null
    var invoiceNumber: String? = null
    var id: String? = null
    var status: SaleStatus? = null
    var outlet: Outlet? = null
    var priceTotalTaxInclusive: SalePriceTotalTaxInclusive? = null
    var cashDiscount: CashDiscount? = null
    var serviceFee: ServiceFee? = null
    var tipAmount: TipAmount? = null
    var returnFor: ReturnFor? = null
    loop@ while (true) {
      // A key seen twice leaves only its later value.
      when (reader.W(fieldNames)) {
        0 -> saleDate = l2.c_2.d.i(reader, customScalarAdapters)

        1 -> invoiceNumber = l2.c_2.a.i(reader, customScalarAdapters)

        2 -> id = l2.c_2.a.i(reader, customScalarAdapters)

        // status and returnFor are read through an extra l2.c_2.b wrapper that the required fields
        // lack, matching the fact that they skip the null checks.
        3 -> status = l2.c_2.b(TypeAdapters.saleStatusAdapter).i(reader, customScalarAdapters)

        4 -> outlet = l2.c_2.c(CurrencyAdapter, false).i(reader, customScalarAdapters)

        5 -> priceTotalTaxInclusive = l2.c_2.c(AmountAdapter, false).i(reader, customScalarAdapters)

        6 -> cashDiscount = l2.c_2.c(CashDiscountAdapter, false).i(reader, customScalarAdapters)

        // serviceFee and tipAmount each need an object holding "amount". Their adapters throw if
        // it is absent, before the checks below run.
        7 -> serviceFee = l2.c_2.c(BigDecimalAdapter, false).i(reader, customScalarAdapters)

        8 -> tipAmount = l2.c_2.c(UnitAmountAdapter, false).i(reader, customScalarAdapters)

        9 -> returnFor = l2.c_2.b(l2.c_2.c(IdAdapter, false)).i(reader, customScalarAdapters)

        else -> break@loop
      }
    }
    // status and returnFor may be absent; every other field is required
    check(saleDate != null)  { com.google.common.util.concurrent.c_2.w(reader, "saleDate") }
    // Checks run in list order, so if invoiceNumber and outlet are both missing, the error names
    // invoiceNumber.
    check(invoiceNumber != null) { com.google.common.util.concurrent.c_2.w(reader, "invoiceNumber") }
    check(id != null) { com.google.common.util.concurrent.c_2.w(reader, "id") }
    check(outlet != null){ com.google.common.util.concurrent.c_2.w(reader, "outlet") }
    check(priceTotalTaxInclusive != null){ com.google.common.util.concurrent.c_2.w(reader, "priceTotalTaxInclusive") }
    check(cashDiscount != null){ com.google.common.util.concurrent.c_2.w(reader, "cashDiscount") }
    check(serviceFee != null){ com.google.common.util.concurrent.c_2.w(reader, "serviceFee") }
    check(tipAmount != null){ com.google.common.util.concurrent.c_2.w(reader, "tipAmount") }
    return Sale(
        saleDate = saleDate,
        invoiceNumber = invoiceNumber,
        id = id,
        status = status,
        outlet = outlet,
        priceTotalTaxInclusive = priceTotalTaxInclusive,
        cashDiscount = cashDiscount,
        serviceFee = serviceFee,
        tipAmount = tipAmount,
        returnFor = returnFor
    )
  }
}
