/*
 * Converts a sale's returnFor value between JSON and ReturnFor2, pairing its __typename with a
 * nested sale record. Reading scans the object for __typename, rewinds, and hands the same object
 * to SaleAdapter2.readSale for the sale fields. Writing emits __typename and then the sale fields
 * one by one, each with an adapter imported under a ReturnFor alias. SaleAdapter.readSale calls
 * this adapter for its returnFor field, so decoding one sale nests the decoding of another.
 */
package app.sale

import app.sale.CurrencyAdapter as ReturnForOutletAdapter
import app.sale.IdNameAdapter2 as ReturnForRegisterAdapter
import app.sale.UserProfileAdapter as ReturnForUserAdapter
import app.sale.TypenameAdapter as ReturnForCustomerAdapter
import app.sale.ChannelSaleAdapter2 as ReturnForChannelSaleAdapter
import app.sale.AuditLogEntryAdapter as ReturnForChangeAdapter
import app.sale.AmountAdapter32 as ReturnForTotalPriceAdapter
import app.sale.AmountValueAdapter2 as ReturnForTotalTaxAdapter
import app.sale.AmountAdapter12 as ReturnForTotalLoyaltyAdapter
import app.sale.TaxAmountAdapter2 as ReturnForPriceTotalTaxInclusiveAdapter
import app.sale.ReturnSaleAdapter as ReturnForLineItemAdapter
import app.sale.PaymentAdapter3 as ReturnForPaymentAdapter
import app.sale.AmountAdapter42 as ReturnForBalanceTaxInclusiveAdapter
import app.sale.AmountAdapter23 as ReturnForBalanceTaxExclusiveAdapter
import app.sale.AmountAdapter62 as ReturnForCashDiscountAdapter
import app.sale.TaxSummaryAdapter as ReturnForTaxComponentAdapter
import app.sale.AdjustmentAdapter2 as ReturnForAdjustmentAdapter
import app.sale.AmountValueAdapter as ReturnForTipAmountAdapter
import app.sale.BigDecimalAdapter as ReturnForServiceFeeAdapter
import app.graphql.adapter3.GraphqlTypeAdapter
import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object SaleEntityAdapter : Adapter<ReturnFor2> {
  /**
   * selectName is given only this one name, so index 0 means __typename was selected.
   */
  val typenameOnly: List<String> = listOf("__typename")

override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReturnFor2 {
        var typename : kotlin.String? = null
        // If __typename is selected more than once, the last value wins. If it is never selected,
        // typename stays null until the fallback below.
        while (reader.selectName(typenameOnly) == 0) {
            typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        }

        // the fragment fields are read from the same object again
        reader.rewind()
        // After the rewind, readSale starts again from the beginning of the object, so neither
        // read depends on where __typename sits in the JSON.
        val returnSaleFragment = SaleAdapter2.readSale(reader, customScalarAdapters)
        
        // __typename is required and falls back to c_2.w, while the sale record is always taken
        // from readSale's result.
        return ReturnFor2(
          __typename = typename ?: c_2.w(reader, "__typename"),
          returnSaleFragment = returnSaleFragment,
        )
      }

/**
 * Writes __typename first, then the sale's fields as bare name/value pairs. Nothing here calls
 * beginObject or endObject, so the enclosing object comes from the caller.
 */
override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReturnFor2) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

        // The sale fields are written flat beside __typename, mirroring how fromJson reads them
        // back from the same object after the rewind.
        val returnSaleFragment = value.returnSaleFragment
        writer.name("outlet")
        Adapters.obj(ReturnForOutletAdapter, false).toJson(writer, customScalarAdapters,
            returnSaleFragment.outlet)

        writer.name("saleDate")
        Adapters.AnyAdapter.toJson(writer, customScalarAdapters, returnSaleFragment.saleDate)

        writer.name("register")
        Adapters.obj(ReturnForRegisterAdapter, false).toJson(writer, customScalarAdapters,
            returnSaleFragment.register)

        // user, channelSale, status and totalLoyalty are written through Adapters.nullable, and
        // source and note through NullableStringAdapter. These are the same fields
        // SaleAdapter.readSale leaves without a fallback.
        writer.name("user")
        Adapters.nullable(
            Adapters.obj(ReturnForUserAdapter, false)).toJson(writer, customScalarAdapters,
            returnSaleFragment.user)

        // customer is the only obj call in toJson passed true, as on the read side in SaleAdapter.
        writer.name("customer")
        Adapters.nullable(
            Adapters.obj(ReturnForCustomerAdapter, true)).toJson(writer, customScalarAdapters,
            returnSaleFragment.customer)

        writer.name("channelSale")
        Adapters.nullable(
            Adapters.obj(ReturnForChannelSaleAdapter, false)).toJson(writer, customScalarAdapters,
            returnSaleFragment.channelSale)

        writer.name("invoiceNumber")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, returnSaleFragment.invoiceNumber)

        writer.name("source")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, returnSaleFragment.source)

        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, returnSaleFragment.id)

        // status is written with the same saleStatusAdapter, under Adapters.nullable, that
        // SaleAdapter.readSale uses to decode it.
        writer.name("status")
        Adapters.nullable(GraphqlTypeAdapter.saleStatusAdapter).toJson(writer, customScalarAdapters,
            returnSaleFragment.status)

        // Each list field wraps its element adapter in Adapters.list, matching the list wrappers
        // on the read side.
        writer.name("changes")
        Adapters.list(
            Adapters.obj(ReturnForChangeAdapter, false)).toJson(writer, customScalarAdapters,
            returnSaleFragment.changes)

        writer.name("note")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, returnSaleFragment.note)

        writer.name("totalPrice")
        Adapters.obj(ReturnForTotalPriceAdapter, false).toJson(writer, customScalarAdapters,
            returnSaleFragment.totalPrice)

        writer.name("totalTax")
        Adapters.obj(ReturnForTotalTaxAdapter, false).toJson(writer, customScalarAdapters,
            returnSaleFragment.totalTax)

        writer.name("totalLoyalty")
        Adapters.nullable(
            Adapters.obj(ReturnForTotalLoyaltyAdapter, false)).toJson(writer, customScalarAdapters,
            returnSaleFragment.totalLoyalty)

        writer.name("priceTotalTaxInclusive")
        Adapters.obj(ReturnForPriceTotalTaxInclusiveAdapter, false).toJson(writer, customScalarAdapters,
            returnSaleFragment.priceTotalTaxInclusive)

        writer.name("lineItems")
        Adapters.list(
            Adapters.obj(ReturnForLineItemAdapter, false)).toJson(writer, customScalarAdapters,
            returnSaleFragment.lineItems)

        writer.name("payments")
        Adapters.list(
            Adapters.obj(ReturnForPaymentAdapter, false)).toJson(writer, customScalarAdapters,
            returnSaleFragment.payments)

        writer.name("balanceTaxInclusive")
        Adapters.obj(ReturnForBalanceTaxInclusiveAdapter, false).toJson(writer, customScalarAdapters,
            returnSaleFragment.balanceTaxInclusive)

        writer.name("balanceTaxExclusive")
        Adapters.obj(ReturnForBalanceTaxExclusiveAdapter, false).toJson(writer, customScalarAdapters,
            returnSaleFragment.balanceTaxExclusive)

        writer.name("cashDiscount")
        Adapters.obj(ReturnForCashDiscountAdapter, false).toJson(writer, customScalarAdapters,
            returnSaleFragment.cashDiscount)

        writer.name("taxComponents")
        Adapters.list(
            Adapters.obj(ReturnForTaxComponentAdapter, false)).toJson(writer, customScalarAdapters,
            returnSaleFragment.taxComponents)

        writer.name("adjustments")
        Adapters.list(
            Adapters.obj(ReturnForAdjustmentAdapter, false)).toJson(writer, customScalarAdapters,
            returnSaleFragment.adjustments)

        writer.name("tipAmount")
        Adapters.obj(ReturnForTipAmountAdapter, false).toJson(writer, customScalarAdapters,
            returnSaleFragment.tipAmount)

        writer.name("shortCode")
        // shortCode uses the non-null StringAdapter, in line with its required fallback when a
        // sale is read.
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, returnSaleFragment.shortCode)

        // serviceFee is the last field written. A new sale field must be added here as well as on
        // the read path, or it is left out of the JSON on write.
        writer.name("serviceFee")
        Adapters.obj(ReturnForServiceFeeAdapter, false).toJson(writer, customScalarAdapters,
            returnSaleFragment.serviceFee)
      }
}
