/*
 * Decodes a sale JSON object into a ReturnSaleFragment through the static readSale. readSale walks
 * the fields in any order, hands each one to a per-field adapter built from Adapters and sibling
 * adapter objects, and keeps the result in a local. Once the object's fields are consumed, the
 * required fields are checked one by one. The first missing one is passed to c_2.w, and then a
 * NullPointerException is thrown. The class itself adds no members and leaves Adapter's fromJson
 * and toJson unimplemented, so it is abstract and only its companion is used.
 */
package app.sale

import app.graphql.adapter3.GraphqlTypeAdapter
import com.google.common.util.concurrent.c_2
import com.mitenex.apollogql.type.SaleStatus
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import app.sale.BigDecimalAdapter as ServiceFeeAdapter
import app.sale.TaxSummaryAdapter as TaxSummaryAdapter2

abstract class SaleAdapter2 : Adapter<ReturnSaleFragment> {
  companion object {
    /**
     * A name's position in this list is the index selectName returns, and readSale's when matches
     * on it. Inserting or reordering a name shifts every later case, so the list and the branches
     * must change together; for example, "serviceFee" is index 25.
     */
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("outlet", "saleDate", "register", "user",
        "customer", "channelSale", "invoiceNumber", "source", "id", "status", "changes", "note",
        "totalPrice", "totalTax", "totalLoyalty", "priceTotalTaxInclusive", "lineItems", "payments",
        "balanceTaxInclusive", "balanceTaxExclusive", "cashDiscount", "taxComponents", "adjustments",
        "tipAmount", "shortCode", "serviceFee")

    /**
     * Builds the result from locals that start null and are set only when their key is read. If a
     * key appears twice, the later value wins.
     */
    @JvmStatic
    public fun readSale(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        ReturnSaleFragment {
      // Seven of these locals are never checked after the loop and may stay null in the result:
      // user, customer, channelSale, source, status, note and totalLoyalty.
      var outlet: Outlet? = null

      var saleDate: Any? = null

      var register: Register? = null

      var user: User3? = null

      var customer: Customer3? = null

      var channelSale: ChannelSale2? = null

      var invoiceNumber: String? = null

      var source: String? = null

      var id: String? = null

      var status: SaleStatus? = null

      var changes: ArrayList<Change>? = null

      var note: String? = null

      var totalPrice: TotalPrice2? = null

      var totalTax: TotalTax22? = null

      var totalLoyalty: TotalLoyalty2? = null

      var priceTotalTaxInclusive: PriceTotalTaxInclusive? = null

      var lineItems: ArrayList<LineItem>? = null

      var payments: ArrayList<Payment>? = null

      var balanceTaxInclusive: BalanceTaxInclusive2? = null

      var balanceTaxExclusive: BalanceTaxExclusive2? = null

      var cashDiscount: CashDiscount3? = null

      var taxComponents: ArrayList<TaxComponent>? = null

      var adjustments: ArrayList<Adjustment2>? = null

      var tipAmount: TipAmount2? = null

      var shortCode: String? = null

      var serviceFee: ServiceFee? = null

      // The loop ends as soon as selectName yields an index with no branch. Each branch reads its
      // field's value through its adapter before the next name is selected.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> outlet = Adapters.c(CurrencyAdapter, false).fromJson(reader, customScalarAdapters)

          // saleDate is decoded by Adapters.d into an untyped Any, so its runtime type depends on
          // that adapter.
          1 -> saleDate = Adapters.d.fromJson(reader, customScalarAdapters)

          2 -> register = Adapters.c(IdNameAdapter2, false).fromJson(reader,
              customScalarAdapters)

          3 -> user = Adapters.b(Adapters.c(UserProfileAdapter, false)).fromJson(reader,
              customScalarAdapters)

          // customer is the only field whose Adapters.c call passes true; every other call here
          // passes false.
          4 -> customer = Adapters.b(Adapters.c(TypenameAdapter, true)).fromJson(reader,
              customScalarAdapters)

          5 -> channelSale = Adapters.b(Adapters.c(ChannelSaleAdapter2, false)).fromJson(reader,
              customScalarAdapters)

          6 -> invoiceNumber = Adapters.a.fromJson(reader, customScalarAdapters)

          7 -> source = Adapters.e.fromJson(reader, customScalarAdapters)

          8 -> id = Adapters.a.fromJson(reader, customScalarAdapters)

          // The decoded value is cast to SaleStatus?, so a non-null value of any other type throws
          // ClassCastException at this point.
          9 -> status = Adapters.b(GraphqlTypeAdapter.saleStatusAdapter).fromJson(reader,
              customScalarAdapters) as SaleStatus?

          10 -> changes = Adapters.a(Adapters.c(AuditLogEntryAdapter, false)).fromJson(reader,
              customScalarAdapters)

          11 -> note = Adapters.e.fromJson(reader, customScalarAdapters)

          12 -> totalPrice = Adapters.c(AmountAdapter32, false).fromJson(reader,
              customScalarAdapters)

          13 -> totalTax = Adapters.c(AmountValueAdapter2, false).fromJson(reader,
              customScalarAdapters)

          14 -> totalLoyalty = Adapters.b(Adapters.c(AmountAdapter12, false)).fromJson(reader,
              customScalarAdapters)

          15 -> priceTotalTaxInclusive = Adapters.c(TaxAmountAdapter2, false).fromJson(reader,
              customScalarAdapters)

          16 -> lineItems = Adapters.a(Adapters.c(ReturnSaleAdapter, false)).fromJson(reader,
              customScalarAdapters)

          17 -> payments = Adapters.a(Adapters.c(PaymentAdapter3, false)).fromJson(reader,
              customScalarAdapters)

          18 -> balanceTaxInclusive = Adapters.c(AmountAdapter42, false).fromJson(reader,
              customScalarAdapters)

          19 -> balanceTaxExclusive = Adapters.c(AmountAdapter23, false).fromJson(reader,
              customScalarAdapters)

          20 -> cashDiscount = Adapters.c(AmountAdapter62, false).fromJson(reader,
              customScalarAdapters)

          // TaxSummaryAdapter2 is only an import alias of TaxSummaryAdapter.
          21 -> taxComponents = Adapters.a(Adapters.c(TaxSummaryAdapter2, false)).fromJson(reader,
              customScalarAdapters)

          22 -> adjustments = Adapters.a(Adapters.c(AdjustmentAdapter2, false)).fromJson(reader,
              customScalarAdapters)

          23 -> tipAmount = Adapters.c(AmountValueAdapter, false).fromJson(reader,
              customScalarAdapters)

          24 -> shortCode = Adapters.a.fromJson(reader, customScalarAdapters)

          // ServiceFeeAdapter is the import alias of BigDecimalAdapter, so that object decodes
          // serviceFee.
          25 -> serviceFee = Adapters.c(ServiceFeeAdapter, false).fromJson(reader,
              customScalarAdapters)

          else -> break
        }
      }

      // These checks run in a fixed order after the whole object is read, so only the first absent
      // field is reported. For example, if both id and totalTax are missing, the error names id.
      // Each check also smart-casts its local to non-null for the constructor call below.
      if (outlet == null) {
        c_2.w(reader, "outlet")
        throw NullPointerException()
      }

      if (saleDate == null) {
        c_2.w(reader, "saleDate")
        throw NullPointerException()
      }

      if (register == null) {
        c_2.w(reader, "register")
        throw NullPointerException()
      }

      if (invoiceNumber == null) {
        c_2.w(reader, "invoiceNumber")
        throw NullPointerException()
      }

      if (id == null) {
        c_2.w(reader, "id")
        throw NullPointerException()
      }

      if (changes == null) {
        c_2.w(reader, "changes")
        throw NullPointerException()
      }

      if (totalPrice == null) {
        c_2.w(reader, "totalPrice")
        throw NullPointerException()
      }

      if (totalTax == null) {
        c_2.w(reader, "totalTax")
        throw NullPointerException()
      }

      if (priceTotalTaxInclusive == null) {
        c_2.w(reader, "priceTotalTaxInclusive")
        throw NullPointerException()
      }

      if (lineItems == null) {
        c_2.w(reader, "lineItems")
        throw NullPointerException()
      }

      if (payments == null) {
        c_2.w(reader, "payments")
        throw NullPointerException()
      }

      if (balanceTaxInclusive == null) {
        c_2.w(reader, "balanceTaxInclusive")
        throw NullPointerException()
      }

      if (balanceTaxExclusive == null) {
        c_2.w(reader, "balanceTaxExclusive")
        throw NullPointerException()
      }

      if (cashDiscount == null) {
        c_2.w(reader, "cashDiscount")
        throw NullPointerException()
      }

      if (taxComponents == null) {
        c_2.w(reader, "taxComponents")
        throw NullPointerException()
      }

      if (adjustments == null) {
        c_2.w(reader, "adjustments")
        throw NullPointerException()
      }

      if (tipAmount == null) {
        c_2.w(reader, "tipAmount")
        throw NullPointerException()
      }

      if (shortCode == null) {
        c_2.w(reader, "shortCode")
        throw NullPointerException()
      }

      if (serviceFee == null) {
        c_2.w(reader, "serviceFee")
        throw NullPointerException()
      }

      // Every argument is passed by name, so this order need not match RESPONSE_NAMES.
      return ReturnSaleFragment(
        outlet = outlet,
        saleDate = saleDate,
        register = register,
        user = user,
        customer = customer,
        channelSale = channelSale,
        invoiceNumber = invoiceNumber,
        source = source,
        id = id,
        status = status,
        changes = changes,
        note = note,
        totalPrice = totalPrice,
        totalTax = totalTax,
        totalLoyalty = totalLoyalty,
        priceTotalTaxInclusive = priceTotalTaxInclusive,
        lineItems = lineItems,
        payments = payments,
        balanceTaxInclusive = balanceTaxInclusive,
        balanceTaxExclusive = balanceTaxExclusive,
        cashDiscount = cashDiscount,
        taxComponents = taxComponents,
        adjustments = adjustments,
        tipAmount = tipAmount,
        shortCode = shortCode,
        serviceFee = serviceFee
      )
    }
  }
}
