/*
 * Converts a Product to and from JSON. Reading puts eight fields into locals by their index in
 * RESPONSE_NAMES and builds the Product once a different index comes back. Product codes go
 * through ProductCodeAdapter as a list. Bin locations go through OutletAdapter2 as a list, with an
 * extra c_2.b wrapper around it. The write side emits the same keys in the same order.
 */
package app.graphql.adapters

import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object ProductAdapter : a_2<Product> {
    /**
     * Keys keep the uppercase URL spelling of the JSON fields, even though the local variables in
     * i are spelled with Url.
     */
    val RESPONSE_NAMES = listOf(
        "id",
        "sku",
        "name",
        "variantName",
        "imageThumbnailURL",
        "skuImageThumbnailURL",
        "productCodes",
        "binLocations"
    )

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): Product {
        var id: String? = null
        var sku: String? = null
        var name: String? = null
        var variantName: String? = null
        var imageThumbnailUrl: String? = null
        var skuImageThumbnailUrl: String? = null
        var productCodes: List<ProductCode3>? = null
        var binLocations: List<Any?>? = null

        // Branches 0 to 2 read required strings with c_2.a, and 3 to 5 read optional strings with
        // c_2.e. productCodes wraps ProductCodeAdapter in c_2.a, and binLocations adds an outer
        // c_2.b around its c_2.a list.
        while (true) {
            when (reader.W(RESPONSE_NAMES)) {
                0 -> id = c_2.a.i(reader, customScalarAdapters) as String?
                1 -> sku = c_2.a.i(reader, customScalarAdapters) as String?
                2 -> name = c_2.a.i(reader, customScalarAdapters) as String?
                3 -> variantName = c_2.e.i(reader, customScalarAdapters) as String?
                4 -> imageThumbnailUrl = c_2.e.i(reader, customScalarAdapters) as String?
                5 -> skuImageThumbnailUrl = c_2.e.i(reader, customScalarAdapters) as String?
                6 -> productCodes = c_2.a(
                    c_2.c(ProductCodeAdapter, false)
                ).i(reader, customScalarAdapters) as List<ProductCode3>?
                7 -> binLocations = c_2.b(
                    c_2.a(
                        c_2.c(OutletAdapter2, false)
                    )
                ).i(reader, customScalarAdapters) as List<Any?>?
                else -> {
                    // id, sku, name and productCodes fall back to c_2.w when unset, and
                    // productCodes is copied into a new ArrayList. binLocations is only cast, so a
                    // missing list stays null.
                    return Product(
                        id = id ?: com.google.common.util.concurrent.c_2.w(reader, "id"),
                        sku = sku ?: com.google.common.util.concurrent.c_2.w(reader, "sku"),
                        name = name ?: com.google.common.util.concurrent.c_2.w(reader, "name"),
                        variantName = variantName,
                        imageThumbnailURL = imageThumbnailUrl,
                        skuImageThumbnailURL = skuImageThumbnailUrl,
                        productCodes = ArrayList(productCodes ?: com.google.common.util.concurrent.c_2.w(reader, "productCodes")),
                        binLocations = binLocations as List<BinLocation>?
                    )
                }
            }
        }
    }

    /**
     * Writes each key with the same adapter wrapping that i uses for it, so changing one side's
     * adapter for a field needs the matching change on the other.
     */
    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: Product) {
        writer.y("id")
        c_2.a.u(writer, customScalarAdapters, value.id)
        writer.y("sku")
        c_2.a.u(writer, customScalarAdapters, value.sku)
        writer.y("name")
        c_2.a.u(writer, customScalarAdapters, value.name)
        writer.y("variantName")
        c_2.e.u(writer, customScalarAdapters, value.variantName)
        writer.y("imageThumbnailURL")
        c_2.e.u(writer, customScalarAdapters, value.imageThumbnailURL)
        writer.y("skuImageThumbnailURL")
        c_2.e.u(writer, customScalarAdapters, value.skuImageThumbnailURL)
        writer.y("productCodes")
        c_2.a(
            c_2.c(ProductCodeAdapter, false)
        ).A(writer, customScalarAdapters, value.productCodes)
        writer.y("binLocations")
        c_2.b(
            c_2.a(
                c_2.c(OutletAdapter2, false)
            )
        ).u(writer, customScalarAdapters, value.binLocations)
    }
}
