/*
 * Maps a ten-field product JSON object to Product and back. i loops over reader.W and stores each
 * matched field by its position in ResponseFieldNames. It builds Product once reader.W gives a
 * value outside 0..9, and u emits the same keys in the same order. Seven fields are required,
 * while image, productId and variantAttributes may stay null. Classification is handled as an enum
 * by raw string, and variantAttributes hands each element to VariantAttributeAdapter.
 */
package app.cyveren

import com.mitenex.apollogql.type.LSPCProductClassification
import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import app.bravilio.Product
import app.bravilio.VariantAttribute
import p2.e_2
import p2.f_2
import app.graphql.runtime.SalesHelpers

object LspcProductAdapter2 : a_2<Product> {
    /**
     * Positions here must match the when branches in i: index 6 is image, 8 is classification and
     * 9 is variantAttributes. Reordering the list without renumbering the branches sends values to
     * the wrong fields.
     */
    val ResponseFieldNames = listOf(
        "name",
        "ean",
        "upc",
        "sku",
        "brandName",
        "lspcId",
        "image",
        "productId",
        "classification",
        "variantAttributes",
    )

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): Product {
        var name: String? = null
        var ean: String? = null
        var upc: String? = null
        var sku: String? = null
        var brandName: String? = null
        var lspcId: String? = null
        var image: String? = null
        var productId: String? = null
        var classification: LSPCProductClassification? = null
        var variantAttributes: List<VariantAttribute>? = null

        while (true) {
            when (reader.W(ResponseFieldNames)) {
                0 -> {
                    name = c_2.a.i(reader, customScalarAdapters)
                }

                1 -> {
                    ean = c_2.a.i(reader, customScalarAdapters)
                }

                2 -> {
                    upc = c_2.a.i(reader, customScalarAdapters)
                }

                3 -> {
                    sku = c_2.a.i(reader, customScalarAdapters)
                }

                4 -> {
                    brandName = c_2.a.i(reader, customScalarAdapters)
                }

                5 -> {
                    lspcId = c_2.a.i(reader, customScalarAdapters)
                }

                6 -> {
                    // image and productId are read through c_2.e rather than c_2.a, and the build
                    // step below passes them on without a null check.
                    image = c_2.e.i(reader, customScalarAdapters)
                }

                7 -> {
                    productId = c_2.e.i(reader, customScalarAdapters)
                }

                8 -> {
                    // The string is compared to each entry's rawValue in declaration order, and
                    // the first match wins.
                    val productClassificationStr = SalesHelpers.nextCheckedString(
                        reader,
                        "reader",
                        customScalarAdapters,
                        "customScalarAdapters",
                    )
                    // Raw values without a matching entry map to UNKNOWN__
                    classification = LSPCProductClassification.entries
                        .firstOrNull { it.rawValue == productClassificationStr }
                        ?: LSPCProductClassification.UNKNOWN__
                }

                9 -> {
                    // The same wrapper chain around VariantAttributeAdapter appears in u, so
                    // reading and writing of the list stay symmetric.
                    variantAttributes = c_2.b(c_2.a(c_2.c(VariantAttributeAdapter, false)))
                        .i(reader, customScalarAdapters)
                }

                else -> {
                    // Required fields still null here throw through
                    // com.google.common.util.concurrent.c_2.w with the field name. A response
                    // missing only image, productId or variantAttributes still yields a Product.
                    return Product(
                        name = name ?: throw com.google.common.util.concurrent.c_2.w(reader, "name"),
                        ean = ean ?: throw com.google.common.util.concurrent.c_2.w(reader, "ean"),
                        upc = upc ?: throw com.google.common.util.concurrent.c_2.w(reader, "upc"),
                        sku = sku ?: throw com.google.common.util.concurrent.c_2.w(reader, "sku"),
                        brandName = brandName ?: throw com.google.common.util.concurrent.c_2.w(reader, "brandName"),
                        lspcId = lspcId ?: throw com.google.common.util.concurrent.c_2.w(reader, "lspcId"),
                        image = image,
                        productId = productId,
                        classification = classification ?: throw com.google.common.util.concurrent.c_2.w(
                            reader,
                            "classification",
                        ),
                        variantAttributes = variantAttributes,
                    )
                }
            }
        }
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: Product) {
        writer.y("name")
        c_2.a.u(writer, customScalarAdapters, value.name)
        writer.y("ean")
        c_2.a.u(writer, customScalarAdapters, value.ean)
        writer.y("upc")
        c_2.a.u(writer, customScalarAdapters, value.upc)
        writer.y("sku")
        c_2.a.u(writer, customScalarAdapters, value.sku)
        writer.y("brandName")
        c_2.a.u(writer, customScalarAdapters, value.brandName)
        writer.y("lspcId")
        c_2.a.u(writer, customScalarAdapters, value.lspcId)
        writer.y("image")
        c_2.e.u(writer, customScalarAdapters, value.image)
        writer.y("productId")
        c_2.e.u(writer, customScalarAdapters, value.productId)
        writer.y("classification")
        // The original string for an unmatched classification is not kept. Writing after reading
        // an unlisted value emits UNKNOWN__'s rawValue instead of the string received.
        writer.F(value.classification.rawValue)
        writer.y("variantAttributes")
        c_2.b(c_2.a(c_2.c(VariantAttributeAdapter, false)))
            .u(writer, customScalarAdapters, value.variantAttributes)
    }
}
