/*
 * Converts a LineItem to and from JSON over 23 named fields. fromJson stores each value in its own
 * nullable local as selectName matches its name, leaves the loop on any other result, and only
 * then builds the LineItem. Nested objects and lists go through the adapter for their type,
 * decimals are parsed from strings, and toJson writes every field back in the order of
 * FIELD_NAMES.
 */
package app.sale

import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import app.graphql.scalar.BigDecimalAdapter
import com.google.common.util.concurrent.c_2
import java.math.BigDecimal
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ReturnSaleAdapter : Adapter<LineItem> {
  /**
   * A name's index in this list is its branch number in fromJson: for example "quantity" sits at
   * index 17 and is handled by branch 17. Inserting or moving a name without renumbering the
   * branches would send values into the wrong locals.
   */
  private val FIELD_NAMES = listOf("id", "user", "salesperson", "product", "discountTotal",
      "discountUnit", "discountPercentageTaxInclusive", "discountPercentageTaxExclusive",
      "priceTotal", "priceUnit", "costTotal", "costUnit", "priceTaxInclusive",
      "priceTotalTaxInclusive", "taxTotal", "taxUnit", "taxComponents", "quantity", "note",
      "isReturn", "sequence", "promotions", "priceSet")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LineItem {
    // Every field starts as null, so after the loop a field that never appeared can be told apart
    // from one that did; a name repeated in the input overwrites the earlier value.
    var id: String? = null
    // user, salesperson, product and note are the only fields allowed to stay null in the result;
    // the other 19 fall back to c_2.w when they are missing.
    var user: UserWithImageSource? = null
    var salesperson: Salesperson2? = null
    var product: Product2? = null
    var discountTotal: DiscountTotal? = null
    var discountUnit: DiscountUnit? = null
    var discountPercentageTaxInclusive: BigDecimal? = null
    var discountPercentageTaxExclusive: BigDecimal? = null
    var priceTotal: PriceTotal2? = null
    var priceUnit: PriceUnit2? = null
    var costTotal: CostTotal? = null
    var costUnit: CostUnit? = null
    var priceTaxInclusive: PriceTaxInclusive2? = null
    var priceTotalTaxInclusive: PriceTotalTaxInclusive1? = null
    var taxTotal: TaxTotal? = null
    var taxUnit: TaxUnit? = null
    var taxComponents: ArrayList<TaxComponent>? = null
    var quantity: BigDecimal? = null
    var note: String? = null
    var isReturn: Boolean? = null
    var sequence: Int? = null
    var promotions: ArrayList<PromotionWithAmount>? = null
    var priceSet: Boolean? = null

    // Reads one name per pass; any selectName result outside 0 to 22 breaks out of the loop.
    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> user = Adapters.nullable(Adapters.obj(UserWithImageSourceAdapter, false)).fromJson(reader, customScalarAdapters)
        2 -> salesperson = Adapters.nullable(Adapters.obj(UserAdapter, false)).fromJson(reader, customScalarAdapters)
        3 -> product = Adapters.nullable(Adapters.obj(ProductAdapter, false)).fromJson(reader, customScalarAdapters)
        // Required nested objects are read with Adapters.obj over their own adapter, and toJson
        // uses the same adapter for each field, so a change to one side must be made on the other
        // as well.
        4 -> discountTotal = Adapters.obj(AmountAdapter4, false).fromJson(reader, customScalarAdapters)
        5 -> discountUnit = Adapters.obj(AmountAdapter5, false).fromJson(reader, customScalarAdapters)
        // Decimal scalars are read from their string form
        6 -> discountPercentageTaxInclusive = BigDecimal(reader.nextString()!!)
        // As on the line above, a JSON null makes the !! throw NullPointerException, and text that
        // is not a decimal number makes the BigDecimal constructor throw NumberFormatException.
        7 -> discountPercentageTaxExclusive = BigDecimal(reader.nextString()!!)
        8 -> priceTotal = Adapters.obj(TaxAmountAdapter, false).fromJson(reader, customScalarAdapters)
        9 -> priceUnit = Adapters.obj(AmountAdapter22, false).fromJson(reader, customScalarAdapters)
        10 -> costTotal = Adapters.obj(AmountAdapter3, false).fromJson(reader, customScalarAdapters)
        11 -> costUnit = Adapters.obj(TaxAmountAdapter3, false).fromJson(reader, customScalarAdapters)
        12 -> priceTaxInclusive = Adapters.obj(TaxAmountAdapter4, false).fromJson(reader, customScalarAdapters)
        13 -> priceTotalTaxInclusive = Adapters.obj(AmountAdapter, false).fromJson(reader, customScalarAdapters)
        14 -> taxTotal = Adapters.obj(CreditAmountAdapter, false).fromJson(reader, customScalarAdapters)
        15 -> taxUnit = Adapters.obj(ChargeAmountAdapter, false).fromJson(reader, customScalarAdapters)
        // Each element goes through TaxSummaryAdapter; afterwards the list is checked only for
        // presence, not for length.
        16 -> taxComponents = Adapters.list(Adapters.obj(TaxSummaryAdapter, false)).fromJson(reader, customScalarAdapters)
        // quantity keeps the scale of its text: "2.50" becomes a BigDecimal with unscaled value
        // 250 and scale 2, which equals() treats as different from 2.5.
        17 -> quantity = BigDecimal(reader.nextString()!!)
        // note is read with the nullable string adapter and has no fallback, so an absent note
        // leaves it null.
        18 -> note = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        19 -> isReturn = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
        20 -> sequence = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
        21 -> promotions = Adapters.list(Adapters.obj(PromotionAmountAdapter, false)).fromJson(reader, customScalarAdapters)
        22 -> priceSet = Adapters.BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Construction happens only after the whole object has been read; each required field that is
    // still null is passed by name to c_2.w with the reader, while the four optional ones pass
    // through unchanged.
    return LineItem(
      id = id ?: c_2.w(reader, "id"),
      user = user,
      salesperson = salesperson,
      product = product,
      discountTotal = discountTotal ?: c_2.w(reader, "discountTotal"),
      discountUnit = discountUnit ?: c_2.w(reader, "discountUnit"),
      discountPercentageTaxInclusive = discountPercentageTaxInclusive ?: c_2.w(reader, "discountPercentageTaxInclusive"),
      discountPercentageTaxExclusive = discountPercentageTaxExclusive ?: c_2.w(reader, "discountPercentageTaxExclusive"),
      priceTotal = priceTotal ?: c_2.w(reader, "priceTotal"),
      priceUnit = priceUnit ?: c_2.w(reader, "priceUnit"),
      costTotal = costTotal ?: c_2.w(reader, "costTotal"),
      costUnit = costUnit ?: c_2.w(reader, "costUnit"),
      priceTaxInclusive = priceTaxInclusive ?: c_2.w(reader, "priceTaxInclusive"),
      priceTotalTaxInclusive = priceTotalTaxInclusive ?: c_2.w(reader, "priceTotalTaxInclusive"),
      taxTotal = taxTotal ?: c_2.w(reader, "taxTotal"),
      taxUnit = taxUnit ?: c_2.w(reader, "taxUnit"),
      taxComponents = taxComponents ?: c_2.w(reader, "taxComponents"),
      quantity = quantity ?: c_2.w(reader, "quantity"),
      note = note,
      isReturn = isReturn ?: c_2.w(reader, "isReturn"),
      sequence = sequence ?: c_2.w(reader, "sequence"),
      promotions = promotions ?: c_2.w(reader, "promotions"),
      priceSet = priceSet ?: c_2.w(reader, "priceSet")
    )
  }

  /**
   * Writes all 23 fields, the nullable ones included, in FIELD_NAMES order, with the same adapter
   * that fromJson uses for each field, except for the decimals.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LineItem) {
    writer.name("id")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("user")
    Adapters.nullable(Adapters.obj(UserWithImageSourceAdapter, false)).toJson(writer, customScalarAdapters, value.user)

    writer.name("salesperson")
    Adapters.nullable(Adapters.obj(UserAdapter, false)).toJson(writer, customScalarAdapters, value.salesperson)

    writer.name("product")
    Adapters.nullable(Adapters.obj(ProductAdapter, false)).toJson(writer, customScalarAdapters, value.product)

    writer.name("discountTotal")
    Adapters.obj(AmountAdapter4, false).toJson(writer, customScalarAdapters, value.discountTotal)

    writer.name("discountUnit")
    Adapters.obj(AmountAdapter5, false).toJson(writer, customScalarAdapters, value.discountUnit)

    writer.name("discountPercentageTaxInclusive")
    // Decimals are written with BigDecimalAdapter.write, but fromJson parses them straight from a
    // string and does not use customScalarAdapters for them.
    BigDecimalAdapter.write(writer, customScalarAdapters, value.discountPercentageTaxInclusive)

    writer.name("discountPercentageTaxExclusive")
    BigDecimalAdapter.write(writer, customScalarAdapters, value.discountPercentageTaxExclusive)

    writer.name("priceTotal")
    Adapters.obj(TaxAmountAdapter, false).toJson(writer, customScalarAdapters, value.priceTotal)

    writer.name("priceUnit")
    Adapters.obj(AmountAdapter22, false).toJson(writer, customScalarAdapters, value.priceUnit)

    writer.name("costTotal")
    Adapters.obj(AmountAdapter3, false).toJson(writer, customScalarAdapters, value.costTotal)

    writer.name("costUnit")
    Adapters.obj(TaxAmountAdapter3, false).toJson(writer, customScalarAdapters, value.costUnit)

    writer.name("priceTaxInclusive")
    Adapters.obj(TaxAmountAdapter4, false).toJson(writer, customScalarAdapters, value.priceTaxInclusive)

    writer.name("priceTotalTaxInclusive")
    Adapters.obj(AmountAdapter, false).toJson(writer, customScalarAdapters, value.priceTotalTaxInclusive)

    writer.name("taxTotal")
    Adapters.obj(CreditAmountAdapter, false).toJson(writer, customScalarAdapters, value.taxTotal)

    writer.name("taxUnit")
    Adapters.obj(ChargeAmountAdapter, false).toJson(writer, customScalarAdapters, value.taxUnit)

    writer.name("taxComponents")
    Adapters.list(Adapters.obj(TaxSummaryAdapter, false)).toJson(writer, customScalarAdapters, value.taxComponents)

    writer.name("quantity")
    BigDecimalAdapter.write(writer, customScalarAdapters, value.quantity)

    writer.name("note")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.note)

    writer.name("isReturn")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.isReturn)

    writer.name("sequence")
    Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.sequence)

    writer.name("promotions")
    Adapters.list(Adapters.obj(PromotionAmountAdapter, false)).toJson(writer, customScalarAdapters, value.promotions)

    writer.name("priceSet")
    Adapters.BooleanAdapter.toJson(writer, customScalarAdapters, value.priceSet)
  }
}
