/*
 * Reads and writes one sale line item, LineItem2, as a GraphQL JSON object. fromJson walks the
 * object's names and dispatches each one, by its index in RESPONSE_NAMES, to a nested adapter or a
 * decimal parse. It stores the results in local variables and builds LineItem2 once the loop ends,
 * sending every required field that never appeared to c_2.w. toJson emits the same 23 fields in
 * the same order through matching adapters. Neither method begins or ends the object.
 */
package app.sale

import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter
import app.graphql.scalar.BigDecimalAdapter
import java.math.BigDecimal

object SaleLineAdapter : Adapter<LineItem2> {
    /**
     * Each name's position in this list is the index the when in fromJson dispatches on.
     * Inserting, removing or reordering a name means renumbering every branch to match.
     */
    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "user",
        "salesperson",
        "product",
        "discountTotal",
        "discountUnit",
        "discountPercentageTaxInclusive",
        "discountPercentageTaxExclusive",
        "priceTotal",
        "priceUnit",
        "costTotal",
        "costUnit",
        "priceTaxInclusive",
        "priceTotalTaxInclusive",
        "taxTotal",
        "taxUnit",
        "taxComponents",
        "quantity",
        "note",
        "isReturn",
        "sequence",
        "promotions",
        "priceSet",
    )

    /**
     * Expects the reader to be positioned inside the line-item object already, since no
     * beginObject call is made here.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LineItem2 {
        // Every field starts null, so after the loop a null means the name never appeared or, for
        // the optional fields, that the JSON carried null.
        var id: String? = null
        var user: UserDetails? = null
        var salesperson: Salesperson? = null
        var product: Product? = null
        var discountTotal: Register6? = null
        var discountUnit: LineItem21? = null
        var discountPercentageTaxInclusive: BigDecimal? = null
        var discountPercentageTaxExclusive: BigDecimal? = null
        var priceTotal: Payment? = null
        var priceUnit: WebDetailsFragment? = null
        var costTotal: Register72? = null
        var costUnit: ProductVariant4? = null
        var priceTaxInclusive: App3? = null
        var priceTotalTaxInclusive: PriceTotalTaxInclusive? = null
        var taxTotal: Register21? = null
        var taxUnit: Register3? = null
        var taxComponents: List<TaxInfo1>? = null
        var quantity: BigDecimal? = null
        var note: String? = null
        var isReturn: Boolean? = null
        var sequence: Int? = null
        var promotions: List<PromotionAmount2>? = null
        var priceSet: Boolean? = null
        while (true) {
            // selectName yields the index of the current name. Any value outside 0..22 falls to
            // else and stops reading.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)

                // user, salesperson and product are the only object fields wrapped in nullable.
                // Together with note, they skip the c_2.w fallback when the result is built, so
                // these four may end up null in LineItem2.
                1 -> user = Adapters.nullable(Adapters.notNull(UserWithImageSourceAdapter2, false)).fromJson(reader, customScalarAdapters)

                2 -> salesperson = Adapters.nullable(Adapters.notNull(SalespersonAdapter, false)).fromJson(reader, customScalarAdapters)

                3 -> product = Adapters.nullable(Adapters.notNull(VariantAdapter, false)).fromJson(reader, customScalarAdapters)

                4 -> discountTotal = Adapters.notNull(DecimalAdapter, false).fromJson(reader, customScalarAdapters)

                5 -> discountUnit = Adapters.notNull(AmountAdapter1, false).fromJson(reader, customScalarAdapters)

                // The two discount percentages and quantity are read as text and parsed with the
                // BigDecimal(String) constructor, which keeps the scale as written. "12.50"
                // becomes 12.50 with scale 2, and a non-numeric string throws
                // NumberFormatException. A null from nextString fails at the !! instead.
                6 -> discountPercentageTaxInclusive = BigDecimal(reader.nextString()!!)

                7 -> discountPercentageTaxExclusive = BigDecimal(reader.nextString()!!)

                8 -> priceTotal = Adapters.notNull(AmountFieldAdapter4, false).fromJson(reader, customScalarAdapters)

                9 -> priceUnit = Adapters.notNull(TotalAmountAdapter, false).fromJson(reader, customScalarAdapters)

                10 -> costTotal = Adapters.notNull(AmountAdapter11, false).fromJson(reader, customScalarAdapters)

                11 -> costUnit = Adapters.notNull(TotalAmountAdapter2, false).fromJson(reader, customScalarAdapters)

                12 -> priceTaxInclusive = Adapters.notNull(AmountFieldAdapter1, false).fromJson(reader, customScalarAdapters)

                13 -> priceTotalTaxInclusive = Adapters.notNull(AmountFieldAdapter7, false).fromJson(reader, customScalarAdapters)

                14 -> taxTotal = Adapters.notNull(AmountAdapterTwo, false).fromJson(reader, customScalarAdapters)

                15 -> taxUnit = Adapters.notNull(AmountAdapterThree, false).fromJson(reader, customScalarAdapters)

                // Each element of taxComponents goes through TaxInfoAdapter. promotions below is
                // read the same way with PromotionAmountAdapter2.
                16 -> taxComponents = Adapters.list(Adapters.notNull(TaxInfoAdapter, false)).fromJson(reader, customScalarAdapters)

                // quantity keeps its written scale. "2" and "2.000" give BigDecimals that are
                // unequal under equals, although compareTo treats them as equal.
                17 -> quantity = BigDecimal(reader.nextString()!!)

                // note is the only scalar read with a nullable adapter, and it reaches LineItem2
                // without a fallback.
                18 -> note = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)

                19 -> isReturn = Adapters.booleanAdapter.fromJson(reader, customScalarAdapters)

                20 -> sequence = Adapters.intAdapter.fromJson(reader, customScalarAdapters)

                21 -> promotions = Adapters.list(Adapters.notNull(PromotionAmountAdapter2, false)).fromJson(reader, customScalarAdapters)

                // priceSet is the last name in RESPONSE_NAMES, so 22 is the highest branch index,
                // and a new name appended to the list would take 23.
                22 -> priceSet = Adapters.booleanAdapter.fromJson(reader, customScalarAdapters)

                else -> break
            }
        }
        // The four optional fields pass straight through. Any other field that is still null is
        // replaced by the result of c_2.w, which is given the reader and the same JSON name that
        // appears in RESPONSE_NAMES.
        return LineItem2(
            id = id ?: com.google.common.util.concurrent.c_2.w(reader, "id"),
            user = user,
            salesperson = salesperson,
            product = product,
            discountTotal = discountTotal ?: com.google.common.util.concurrent.c_2.w(reader, "discountTotal"),
            discountUnit = discountUnit ?: com.google.common.util.concurrent.c_2.w(reader, "discountUnit"),
            discountPercentageTaxInclusive = discountPercentageTaxInclusive ?: com.google.common.util.concurrent.c_2.w(reader, "discountPercentageTaxInclusive"),
            discountPercentageTaxExclusive = discountPercentageTaxExclusive ?: com.google.common.util.concurrent.c_2.w(reader, "discountPercentageTaxExclusive"),
            priceTotal = priceTotal ?: com.google.common.util.concurrent.c_2.w(reader, "priceTotal"),
            priceUnit = priceUnit ?: com.google.common.util.concurrent.c_2.w(reader, "priceUnit"),
            costTotal = costTotal ?: com.google.common.util.concurrent.c_2.w(reader, "costTotal"),
            costUnit = costUnit ?: com.google.common.util.concurrent.c_2.w(reader, "costUnit"),
            priceTaxInclusive = priceTaxInclusive ?: com.google.common.util.concurrent.c_2.w(reader, "priceTaxInclusive"),
            priceTotalTaxInclusive = priceTotalTaxInclusive ?: com.google.common.util.concurrent.c_2.w(reader, "priceTotalTaxInclusive"),
            taxTotal = taxTotal ?: com.google.common.util.concurrent.c_2.w(reader, "taxTotal"),
            taxUnit = taxUnit ?: com.google.common.util.concurrent.c_2.w(reader, "taxUnit"),
            taxComponents = taxComponents ?: com.google.common.util.concurrent.c_2.w(reader, "taxComponents"),
            quantity = quantity ?: com.google.common.util.concurrent.c_2.w(reader, "quantity"),
            note = note,
            isReturn = isReturn ?: com.google.common.util.concurrent.c_2.w(reader, "isReturn"),
            sequence = sequence ?: com.google.common.util.concurrent.c_2.w(reader, "sequence"),
            promotions = promotions ?: com.google.common.util.concurrent.c_2.w(reader, "promotions"),
            priceSet = priceSet ?: com.google.common.util.concurrent.c_2.w(reader, "priceSet"),
        )
    }

    /**
     * Writes each field as a name followed by its value, in the order of RESPONSE_NAMES. It uses
     * the same adapters as fromJson, except that the three decimals go through
     * BigDecimalAdapter.write instead of the text parse used when reading.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LineItem2) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("user")
        // The nullable wrappers let value.user, salesperson and product be null on output as well.
        Adapters.nullable(Adapters.notNull(UserWithImageSourceAdapter2, false)).toJson(writer, customScalarAdapters, value.user)
        writer.name("salesperson")
        Adapters.nullable(Adapters.notNull(SalespersonAdapter, false)).toJson(writer, customScalarAdapters, value.salesperson)
        writer.name("product")
        Adapters.nullable(Adapters.notNull(VariantAdapter, false)).toJson(writer, customScalarAdapters, value.product)
        writer.name("discountTotal")
        Adapters.notNull(DecimalAdapter, false).toJson(writer, customScalarAdapters, value.discountTotal)
        writer.name("discountUnit")
        Adapters.notNull(AmountAdapter1, false).toJson(writer, customScalarAdapters, value.discountUnit)
        writer.name("discountPercentageTaxInclusive")
        BigDecimalAdapter.write(writer, customScalarAdapters, value.discountPercentageTaxInclusive)
        writer.name("discountPercentageTaxExclusive")
        BigDecimalAdapter.write(writer, customScalarAdapters, value.discountPercentageTaxExclusive)
        writer.name("priceTotal")
        Adapters.notNull(AmountFieldAdapter4, false).toJson(writer, customScalarAdapters, value.priceTotal)
        writer.name("priceUnit")
        Adapters.notNull(TotalAmountAdapter, false).toJson(writer, customScalarAdapters, value.priceUnit)
        writer.name("costTotal")
        Adapters.notNull(AmountAdapter11, false).toJson(writer, customScalarAdapters, value.costTotal)
        writer.name("costUnit")
        Adapters.notNull(TotalAmountAdapter2, false).toJson(writer, customScalarAdapters, value.costUnit)
        writer.name("priceTaxInclusive")
        Adapters.notNull(AmountFieldAdapter1, false).toJson(writer, customScalarAdapters, value.priceTaxInclusive)
        writer.name("priceTotalTaxInclusive")
        Adapters.notNull(AmountFieldAdapter7, false).toJson(writer, customScalarAdapters, value.priceTotalTaxInclusive)
        writer.name("taxTotal")
        Adapters.notNull(AmountAdapterTwo, false).toJson(writer, customScalarAdapters, value.taxTotal)
        writer.name("taxUnit")
        Adapters.notNull(AmountAdapterThree, false).toJson(writer, customScalarAdapters, value.taxUnit)
        writer.name("taxComponents")
        Adapters.list(Adapters.notNull(TaxInfoAdapter, false)).toJson(writer, customScalarAdapters, value.taxComponents)
        writer.name("quantity")
        BigDecimalAdapter.write(writer, customScalarAdapters, value.quantity)
        writer.name("note")
        Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.note)
        writer.name("isReturn")
        Adapters.booleanAdapter.toJson(writer, customScalarAdapters, value.isReturn)
        writer.name("sequence")
        Adapters.intAdapter.toJson(writer, customScalarAdapters, value.sequence)
        writer.name("promotions")
        Adapters.list(Adapters.notNull(PromotionAmountAdapter2, false)).toJson(writer, customScalarAdapters, value.promotions)
        writer.name("priceSet")
        // Nothing closes an object after priceSet, so finishing the surrounding writer state is
        // left to the caller.
        Adapters.booleanAdapter.toJson(writer, customScalarAdapters, value.priceSet)
    }


}
