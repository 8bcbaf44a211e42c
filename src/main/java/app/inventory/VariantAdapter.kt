/*
 * Reads a receivable product variant into ReceiveProductFragment and writes it back, nesting the
 * other adapters: TypeCodeAdapter for productCodes, MoneyAdapter for supplyPrice and
 * BinLocationAdapter for binLocations. Reading loops over reader.W results, filling one local per
 * field index until any other result ends the loop. It then checks the required fields before
 * building the fragment. Writing emits all ten keys in the same order as fieldNames, and
 * readVariant and writeVariant wrap Apollo's JsonReader and JsonWriter so callers holding those
 * can use i and u.
 */
package app.inventory

import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object VariantAdapter : a_2<ReceiveProductFragment> {
    /**
     * Each name's position is its branch number in i, so productCodes at 7 must stay paired with
     * branch 7; u also writes the keys in this list's order.
     */
    val fieldNames = listOf(
        "id",
        "name",
        "variantName",
        "sku",
        "isComposite",
        "imageThumbnailURL",
        "skuImageThumbnailURL",
        "productCodes",
        "supplyPrice",
        "binLocations",
    )

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): ReceiveProductFragment {
        var id: String? = null
        var name: String? = null
        var variantName: String? = null
        var sku: String? = null
        var isComposite: Boolean? = null
        var imageThumbnailURL: String? = null
        var skuImageThumbnailURL: String? = null
        // Holds the productCodes key despite its name; it is the list checked as required and
        // passed as productCodes.
        var productCodesId: List<ProductCode2>? = null
        var supplyPrice: SupplyPrice? = null
        var binLocations: List<BinLocation>? = null

        while (true) {
            when (reader.W(fieldNames)) {
                0 -> id = c_2.a.i(reader, customScalarAdapters)
                1 -> name = c_2.a.i(reader, customScalarAdapters)
                // variantName and both thumbnail URLs use c_2.e rather than c_2.a and are not
                // required, so they stay null when absent.
                2 -> variantName = c_2.e.i(reader, customScalarAdapters)
                3 -> sku = c_2.a.i(reader, customScalarAdapters)
                4 -> isComposite = c_2.c.i(reader, customScalarAdapters)
                5 -> imageThumbnailURL = c_2.e.i(reader, customScalarAdapters)
                6 -> skuImageThumbnailURL = c_2.e.i(reader, customScalarAdapters)
                // The wrapping of TypeCodeAdapter here is repeated for the productCodes write in
                // u, so the two should be changed together.
                7 -> productCodesId = c_2.a(c_2.c(TypeCodeAdapter, false)).i(reader, customScalarAdapters)
                8 -> supplyPrice = c_2.b(c_2.c(MoneyAdapter, false)).i(reader, customScalarAdapters)
                9 -> binLocations = c_2.b(c_2.a(c_2.c(BinLocationAdapter, false))).i(reader, customScalarAdapters)
                else -> break
            }
        }
        // Required fields: a missing one fails the read
        if (id == null) {
            com.google.common.util.concurrent.c_2.w(reader, "id")
        }
        if (name == null) {
            com.google.common.util.concurrent.c_2.w(reader, "name")
        }
        if (sku == null) {
            com.google.common.util.concurrent.c_2.w(reader, "sku")
        }
        if (isComposite == null) {
            com.google.common.util.concurrent.c_2.w(reader, "isComposite")
        }
        // Only five keys are enforced; supplyPrice, binLocations, variantName and the two
        // thumbnail URLs may be null in the result.
        if (productCodesId == null) {
            com.google.common.util.concurrent.c_2.w(reader, "productCodes")
        }
        return ReceiveProductFragment(
            id = id,
            name = name,
            variantName = variantName,
            sku = sku,
            isComposite = isComposite,
            imageThumbnailURL = imageThumbnailURL,
            skuImageThumbnailURL = skuImageThumbnailURL,
            productCodes = productCodesId,
            supplyPrice = supplyPrice,
            binLocations = binLocations,
        )
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: ReceiveProductFragment) {
        writer.y("id")
        c_2.a.u(writer, customScalarAdapters, value.id)
        writer.y("name")
        c_2.a.u(writer, customScalarAdapters, value.name)
        writer.y("variantName")
        c_2.e.u(writer, customScalarAdapters, value.variantName)
        writer.y("sku")
        c_2.a.u(writer, customScalarAdapters, value.sku)
        writer.y("isComposite")
        c_2.c.u(writer, customScalarAdapters, value.isComposite)
        writer.y("imageThumbnailURL")
        c_2.e.u(writer, customScalarAdapters, value.imageThumbnailURL)
        writer.y("skuImageThumbnailURL")
        c_2.e.u(writer, customScalarAdapters, value.skuImageThumbnailURL)
        writer.y("productCodes")
        c_2.a(c_2.c(TypeCodeAdapter, false)).A(writer, customScalarAdapters, value.productCodes)
        writer.y("supplyPrice")
        c_2.b(c_2.c(MoneyAdapter, false)).u(writer, customScalarAdapters, value.supplyPrice)
        writer.y("binLocations")
        c_2.b(c_2.a(c_2.c(BinLocationAdapter, false))).u(writer, customScalarAdapters, value.binLocations)
    }

    // The reads and writes under the names the product adapters call.
    fun readVariant(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: CustomScalarAdapters): ReceiveProductFragment =
        i(e_2.of(reader), customScalarAdapters)

    /**
     * Converts the JsonWriter through f_2.of and delegates to u, matching readVariant's use of
     * e_2.of before i.
     */
    fun writeVariant(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReceiveProductFragment) =
        u(p2.f_2.of(writer), customScalarAdapters, value)
}
