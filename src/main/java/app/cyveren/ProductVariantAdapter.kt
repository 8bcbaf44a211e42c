/*
 * Maps LspcProduct2, a product with identifiers, text and three nested lists, to and from JSON. i
 * fills the scalar fields directly and hands productCodes, images and prices to
 * ProductCodeAdapter, UrlAdapter and PriceAdapter, each inside the same wrapper chain. u repeats
 * those chains in the same order, so output mirrors input. The four strings id, matrixID, name and
 * description are required, while the three lists may be null.
 */
package app.cyveren

import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import app.bravilio.Image2
import app.bravilio.LspcProduct2
import app.bravilio.Price
import app.bravilio.ProductCode2
import p2.e_2
import p2.f_2

object ProductVariantAdapter : a_2<LspcProduct2> {
    /**
     * Indexes 0–3 are strings and 4–6 are lists, and the branch numbers in i depend on this order.
     */
    val ResponseFieldNames = listOf(
        "id",
        "matrixID",
        "name",
        "description",
        "productCodes",
        "images",
        "prices",
    )

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): LspcProduct2 {
        var id: String? = null
        var matrixID: String? = null
        var name: String? = null
        var description: String? = null
        var productCodes: List<ProductCode2>? = null
        var images: List<Image2>? = null
        var prices: List<Price>? = null

        while (true) {
            when (reader.W(ResponseFieldNames)) {
                0 -> {
                    id = c_2.a.i(reader, customScalarAdapters)
                }

                1 -> {
                    matrixID = c_2.a.i(reader, customScalarAdapters)
                }

                2 -> {
                    name = c_2.a.i(reader, customScalarAdapters)
                }

                3 -> {
                    description = c_2.a.i(reader, customScalarAdapters)
                }

                4 -> {
                    // Each element becomes a ProductCode2 whose type is mapped to an enum, so
                    // unknown code types survive as UNKNOWN__.
                    productCodes = c_2.b(c_2.a(c_2.c(ProductCodeAdapter, false)))
                        .i(reader, customScalarAdapters)
                }

                5 -> {
                    // images uses UrlAdapter, which builds each Image2 from only a url key.
                    images = c_2.b(c_2.a(c_2.c(UrlAdapter, false)))
                        .i(reader, customScalarAdapters)
                }

                6 -> {
                    prices =
                        c_2.b(c_2.a(c_2.c(PriceAdapter, false))).i(
                            reader,
                            customScalarAdapters,
                        )
                }

                else -> {
                    // A missing string field throws through
                    // com.google.common.util.concurrent.c_2.w, naming that field. For example, a
                    // response lacking description fails even if all lists are present, while
                    // absent lists simply become null.
                    return LspcProduct2(
                        id = id ?: throw com.google.common.util.concurrent.c_2.w(reader, "id"),
                        matrixID = matrixID ?: throw com.google.common.util.concurrent.c_2.w(reader, "matrixID"),
                        name = name ?: throw com.google.common.util.concurrent.c_2.w(reader, "name"),
                        description = description ?: throw com.google.common.util.concurrent.c_2.w(reader, "description"),
                        productCodes = productCodes,
                        images = images,
                        prices = prices,
                    )
                }
            }
        }
    }

    /**
     * Each nested list is written with the same adapter chain used to read it. Changing one side
     * without the other breaks round-tripping.
     */
    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: LspcProduct2) {
        writer.y("id")
        c_2.a.u(writer, customScalarAdapters, value.id)
        writer.y("matrixID")
        c_2.a.u(writer, customScalarAdapters, value.matrixID)
        writer.y("name")
        c_2.a.u(writer, customScalarAdapters, value.name)
        writer.y("description")
        c_2.a.u(writer, customScalarAdapters, value.description)
        writer.y("productCodes")
        c_2.b(c_2.a(c_2.c(ProductCodeAdapter, false)))
            .u(writer, customScalarAdapters, value.productCodes)
        writer.y("images")
        c_2.b(c_2.a(c_2.c(UrlAdapter, false))).u(
            writer,
            customScalarAdapters,
            value.images,
        )
        writer.y("prices")
        c_2.b(c_2.a(c_2.c(PriceAdapter, false))).u(
            writer,
            customScalarAdapters,
            value.prices,
        )
    }
}
