/*
 * Maps LspcVariantFamily to and from ten named fields. i fills one nullable local per entry in
 * fieldNames, dispatching on the index from reader.W and stopping at any index outside 0 to 9. The
 * nested lists go through PriceAdapter2, LinkAdapter, ProductCodeAdapter2 and
 * VariantAttributeAdapter2, each wrapped in c_2 chains. u writes all ten names in the same order
 * with the same chains, so every read path has a matching write path.
 */
package app.cyveren

import app.bravilio.LspcVariantFamily
import app.bravilio.Price2
import app.bravilio.ProductCode3
import app.bravilio.VariantAttribute2
import app.bravilio.Image3
import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object ProductAdapter : a_2<LspcVariantFamily> {
    /**
     * Each name's position here is its branch number in the when in i, so the list and the
     * branches must change together.
     */
    val fieldNames = listOf(
        "id", "xSeriesID", "name", "description", "matrixID", "brandID",
        "prices", "images", "productCodes", "variantAttributes"
    )

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): LspcVariantFamily {
        var id: String? = null
        var xSeriesId: String? = null
        var name: String? = null
        var desc: String? = null
        var matrixId: String? = null
        var brandId: String? = null
        var prices: List<Price2>? = null
        var images: List<Image3>? = null
        var productCodes: List<ProductCode3>? = null
        var variantAttributes: List<VariantAttribute2>? = null

        while (true) {
            when (reader.W(fieldNames)) {
                0 -> id = c_2.a.i(reader, customScalarAdapters) as String
                // xSeriesID goes through c_2.e and is cast to String?, so a null value is kept.
                // The other scalars use c_2.a with a plain String cast, which fails on null.
                1 -> xSeriesId = c_2.e.i(reader, customScalarAdapters) as String?
                2 -> name = c_2.a.i(reader, customScalarAdapters) as String
                3 -> desc = c_2.a.i(reader, customScalarAdapters) as String
                4 -> matrixId = c_2.a.i(reader, customScalarAdapters) as String
                5 -> brandId = c_2.a.i(reader, customScalarAdapters) as String
                // prices, images and productCodes share the c_2.b(c_2.a(c_2.c(..., false))) chain,
                // while variantAttributes at index 9 has no outer c_2.b. u uses the same chain for
                // each field.
                6 -> prices = c_2.b(c_2.a(c_2.c(PriceAdapter2, false))).i(reader, customScalarAdapters)
                7 -> images = c_2.b(c_2.a(c_2.c(LinkAdapter, false))).i(reader, customScalarAdapters)
                8 -> productCodes = c_2.b(c_2.a(c_2.c(ProductCodeAdapter2, false))).i(reader, customScalarAdapters)
                9 -> variantAttributes = c_2.a(c_2.c(VariantAttributeAdapter2, false)).i(reader, customScalarAdapters)
                else -> break
            }
        }

        // Only xSeriesID, prices, images and productCodes lack a c_2.w fallback, so they may be
        // null in the result. Every other field that never arrived is replaced through c_2.w with
        // its name.
        return LspcVariantFamily(
            id = id ?: com.google.common.util.concurrent.c_2.w(reader, "id"),
            xSeriesID = xSeriesId,
            name = name ?: com.google.common.util.concurrent.c_2.w(reader, "name"),
            description = desc ?: com.google.common.util.concurrent.c_2.w(reader, "description"),
            matrixID = matrixId ?: com.google.common.util.concurrent.c_2.w(reader, "matrixID"),
            brandID = brandId ?: com.google.common.util.concurrent.c_2.w(reader, "brandID"),
            prices = prices,
            images = images,
            productCodes = productCodes,
            variantAttributes = variantAttributes ?: com.google.common.util.concurrent.c_2.w(reader, "variantAttributes")
        )
    }

    override fun u(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: LspcVariantFamily
    ) {
        writer.y("id"); c_2.a.u(writer, customScalarAdapters, value.id)
        writer.y("xSeriesID"); c_2.e.u(writer, customScalarAdapters, value.xSeriesID)
        writer.y("name"); c_2.a.u(writer, customScalarAdapters, value.name)
        writer.y("description"); c_2.a.u(writer, customScalarAdapters, value.description)
        writer.y("matrixID"); c_2.a.u(writer, customScalarAdapters, value.matrixID)
        writer.y("brandID"); c_2.a.u(writer, customScalarAdapters, value.brandID)
        writer.y("prices"); c_2.b(c_2.a(c_2.c(PriceAdapter2, false))).u(writer, customScalarAdapters, value.prices)
        writer.y("images"); c_2.b(c_2.a(c_2.c(LinkAdapter, false))).u(writer, customScalarAdapters, value.images)
        writer.y("productCodes"); c_2.b(c_2.a(c_2.c(ProductCodeAdapter2, false))).u(writer, customScalarAdapters, value.productCodes)
        // variantAttributes is written with A on the chain without c_2.b, the same chain i reads
        // it with.
        writer.y("variantAttributes"); c_2.a(c_2.c(VariantAttributeAdapter2, false)).A(writer, customScalarAdapters, value.variantAttributes)
    }
}
