/*
 * Reads a full sales-history record from JSON into SalesHistoryFragment, one of 27 named fields at
 * a time, each decoded by its own nested adapter. The class is abstract, and its companion exposes
 * only readSale, so callers use that function directly. Nested values recurse. returnFor is
 * decoded by SaleEntityAdapter, which rewinds and hands the same object to SaleAdapter2.readSale.
 * changes, lineItems, payments, taxComponents and adjustments are read as lists of elements. After
 * the loop, nineteen required fields get a fallback, while eight optional ones may stay null.
 */
package app.sale

import app.graphql.adapter3.GraphqlTypeAdapter
import com.google.common.util.concurrent.c_2
import com.mitenex.apollogql.type.SaleStatus
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader

abstract class SaleAdapter : Adapter<SalesHistoryFragment> {
  companion object {
  /**
   * An entry's index here is what selectName returns and what the when branches in readSale match.
   * Inserting or reordering a name therefore shifts every later branch. For example, moving note
   * ahead of status would give note index 10, and its value would then be decoded with
   * saleStatusAdapter.
   */
  val fieldNames: List<String> = listOf(
      "outlet",
      "saleDate",
      "register",
      "user",
      "customer",
      "channelSale",
      "invoiceNumber",
      "source",
      "returnFor",
      "id",
      "status",
      "changes",
      "note",
      "totalPrice",
      "totalTax",
      "totalLoyalty",
      "priceTotalTaxInclusive",
      "lineItems",
      "payments",
      "balanceTaxInclusive",
      "balanceTaxExclusive",
      "cashDiscount",
      "taxComponents",
      "adjustments",
      "tipAmount",
      "shortCode",
      "serviceFee"
      )

 /**
  * Each local starts null and is set only when its name is selected. The build step at the end
  * decides which nulls are allowed.
  */
 fun readSale(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SalesHistoryFragment {
        var outlet : Outlet3? = null
        var saleDate : kotlin.Any? = null
        var register : Register2? = null
        var user : User? = null
        var customer : Customer2? = null
        var channelSale : ChannelSale? = null
        var invoiceNumber : kotlin.String? = null
        var source : kotlin.String? = null
        var returnFor : ReturnFor2? = null
        var id : kotlin.String? = null
        var status : SaleStatus? = null
        var changes : List<Change>? = null
        var note : kotlin.String? = null
        var totalPrice : TotalPrice? = null
        var totalTax : TotalTax3? = null
        var totalLoyalty : TotalLoyalty? = null
        var priceTotalTaxInclusive : PriceTotalTaxInclusive3? = null
        var lineItems : List<LineItem>? = null
        var payments : ArrayList<Payment>? = null
        var balanceTaxInclusive : BalanceTaxInclusive? = null
        var balanceTaxExclusive : BalanceTaxExclusive? = null
        var cashDiscount : CashDiscount? = null
        var taxComponents : List<TaxComponent3>? = null
        var adjustments : List<Adjustment>? = null
        var tipAmount : TipAmount? = null
        var shortCode : kotlin.String? = null
        var serviceFee : ServiceFee3? = null
        while(true) {
          // Any result outside 0 to 26 reaches else and ends the loop. A repeated name overwrites
          // the earlier value.
          when(reader.selectName(fieldNames)) {
            0 -> outlet = Adapters.obj(CurrencyAdapter3, false).fromJson(reader, customScalarAdapters)
            1 -> saleDate = Adapters.AnyAdapter.fromJson(reader, customScalarAdapters)
            2 -> register = Adapters.obj(IdNameAdapter, false).fromJson(reader, customScalarAdapters)
            // user, customer, channelSale, returnFor, status and totalLoyalty go through
            // Adapters.nullable, matching their lack of a fallback when the record is built.
            3 -> user = Adapters.nullable(
                Adapters.obj(UserSummaryAdapter, false)).fromJson(reader, customScalarAdapters)
            4 -> customer = Adapters.nullable(
                Adapters.obj(
                TypenameAdapter2, true)).fromJson(reader, customScalarAdapters)
            5 -> channelSale = Adapters.nullable(
                Adapters.obj(
                ChannelSaleAdapter, false)).fromJson(reader, customScalarAdapters)
            // invoiceNumber, id and shortCode use StringAdapter, while source and note use
            // NullableStringAdapter. This split matches which string fields get a fallback in the
            // build step.
            6 -> invoiceNumber = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
            7 -> source = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
            // SaleEntityAdapter reads __typename, rewinds, and decodes a second full sale through
            // SaleAdapter2.readSale, so a return nests another sale record here. It and customer's
            // adapter are the only obj wrappers passed true. Keep that flag if this line changes,
            // since the nested read rewinds the object.
            8 -> returnFor = Adapters.nullable(
                Adapters.obj(SaleEntityAdapter, true)).fromJson(reader, customScalarAdapters)
            9 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
            // The adapter's result is cast with as, so a value that is neither null nor a
            // SaleStatus fails here with ClassCastException.
            10 -> status =
                Adapters.nullable(GraphqlTypeAdapter.saleStatusAdapter).fromJson(reader, customScalarAdapters) as SaleStatus?
            11 -> changes = Adapters.list(
                Adapters.obj(AuditLogEntryAdapter, false)).fromJson(reader, customScalarAdapters)
            12 -> note = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
            13 -> totalPrice = Adapters.obj(AmountFieldAdapter3, false).fromJson(reader, customScalarAdapters)
            14 -> totalTax = Adapters.obj(ChargeAmountAdapter2, false).fromJson(reader, customScalarAdapters)
            15 -> totalLoyalty = Adapters.nullable(
                Adapters.obj(DepositAdapter, false)).fromJson(reader, customScalarAdapters)
            16 -> priceTotalTaxInclusive = Adapters.obj(AmountAdapter2, false).fromJson(reader, customScalarAdapters)
            // The list fields have no nullable wrapper, and all of them have fallbacks. Any
            // non-null list, even an empty one, passes the build step unchanged; only a field that
            // was never read triggers the fallback.
            17 -> lineItems = Adapters.list(
                Adapters.obj(ReturnSaleAdapter, false)).fromJson(reader, customScalarAdapters)
            18 -> payments = Adapters.list(
                Adapters.obj(PaymentAdapter3, false)).fromJson(reader, customScalarAdapters)
            19 -> balanceTaxInclusive = Adapters.obj(AmountFieldAdapter2, false).fromJson(reader, customScalarAdapters)
            20 -> balanceTaxExclusive = Adapters.obj(RebateAdapter, false).fromJson(reader, customScalarAdapters)
            21 -> cashDiscount = Adapters.obj(AmountFieldAdapter5, false).fromJson(reader, customScalarAdapters)
            22 -> taxComponents = Adapters.list(
                Adapters.obj(TaxAdapter, false)).fromJson(reader, customScalarAdapters)
            23 -> adjustments = Adapters.list(
                Adapters.obj(AdjustmentAdapter, false)).fromJson(reader, customScalarAdapters)
            24 -> tipAmount = Adapters.obj(SurchargeAdapter, false).fromJson(reader, customScalarAdapters)
            25 -> shortCode = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
            26 -> serviceFee = Adapters.obj(PriceAmountAdapter, false).fromJson(reader, customScalarAdapters)
            else -> break
          }
        }
        // Nineteen fields fall back to c_2.w with their JSON name when their slot is still null.
        // The eight without a fallback (user, customer, channelSale, source, returnFor, status,
        // note and totalLoyalty) pass through as null.
        return SalesHistoryFragment(
          outlet = outlet ?: c_2.w(reader, "outlet"),
          saleDate = saleDate ?: c_2.w(reader, "saleDate"),
          register = register ?: c_2.w(reader, "register"),
          user = user,
          customer = customer,
          channelSale = channelSale,
          invoiceNumber = invoiceNumber ?: c_2.w(reader, "invoiceNumber"),
          source = source,
          returnFor = returnFor,
          id = id ?: c_2.w(reader, "id"),
          status = status,
          changes = changes ?: c_2.w(reader, "changes"),
          note = note,
          totalPrice = totalPrice ?: c_2.w(reader, "totalPrice"),
          totalTax = totalTax ?: c_2.w(reader, "totalTax"),
          totalLoyalty = totalLoyalty,
          priceTotalTaxInclusive = priceTotalTaxInclusive ?: c_2.w(reader,
              "priceTotalTaxInclusive"),
          lineItems = lineItems ?: c_2.w(reader, "lineItems"),
          payments = payments ?: c_2.w(reader, "payments"),
          balanceTaxInclusive = balanceTaxInclusive ?: c_2.w(reader,
              "balanceTaxInclusive"),
          balanceTaxExclusive = balanceTaxExclusive ?: c_2.w(reader,
              "balanceTaxExclusive"),
          cashDiscount = cashDiscount ?: c_2.w(reader, "cashDiscount"),
          taxComponents = taxComponents ?: c_2.w(reader, "taxComponents"),
          adjustments = adjustments ?: c_2.w(reader, "adjustments"),
          tipAmount = tipAmount ?: c_2.w(reader, "tipAmount"),
          shortCode = shortCode ?: c_2.w(reader, "shortCode"),
          serviceFee = serviceFee ?: c_2.w(reader, "serviceFee"),
        )
      }
  }
}
