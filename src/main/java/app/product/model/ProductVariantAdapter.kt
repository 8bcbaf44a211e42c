/*
 * Maps a Product2 variant record to and from an object with eight keys. Cases 0 to 7 follow the
 * positions in fieldNames, and the writer emits all eight keys in that same order. variantName,
 * variantParentID and imageThumbnailURL use l2.c_2.e instead of l2.c_2.a and go to Product2
 * without a ?: fallback, so they may stay null; the other five are required.
 */
package app.product.model

import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object ProductVariantAdapter : a_2<Product2> {
    @JvmField
    val fieldNames = listOf("id", "name", "variantName", "sku", "variantParentID", "imageThumbnailURL", "images", "skuImages")

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): Product2 {
        var id: String? = null
        var name: String? = null
        var variantName: String? = null
        var sku: String? = null
        var variantParentID: String? = null
        var imageThumbnailURL: String? = null
        var images: List<Image4>? = null
        var skuImages: List<SkuImage2>? = null
        while (true) {
            when (reader.W(fieldNames)) {
                0 -> id = l2.c_2.a.i(reader, customScalarAdapters)
                1 -> name = l2.c_2.a.i(reader, customScalarAdapters)
                2 -> variantName = l2.c_2.e.i(reader, customScalarAdapters)
                3 -> sku = l2.c_2.a.i(reader, customScalarAdapters)
                4 -> variantParentID = l2.c_2.e.i(reader, customScalarAdapters)
                5 -> imageThumbnailURL = l2.c_2.e.i(reader, customScalarAdapters)
                // Each images element goes through SizesAdapter2 wrapped by l2.c_2.c with false,
                // and the whole list is wrapped again by l2.c_2.a.
                6 -> images = l2.c_2.a(l2.c_2.c(SizesAdapter2, false)).i(reader, customScalarAdapters)
                // skuImages uses SizesAdapter with the same wrapping, so each element is a
                // SkuImage2 holding a nested sizes object.
                7 -> skuImages = l2.c_2.a(l2.c_2.c(SizesAdapter, false)).i(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing optional key leaves its field null; for example, an object without variantName
        // still yields a Product2 whose variantName is null.
        return Product2(
            id = id ?: com.google.common.util.concurrent.c_2.w(reader, "id"),
            name = name ?: com.google.common.util.concurrent.c_2.w(reader, "name"),
            variantName = variantName,
            sku = sku ?: com.google.common.util.concurrent.c_2.w(reader, "sku"),
            variantParentID = variantParentID,
            imageThumbnailURL = imageThumbnailURL,
            images = images ?: com.google.common.util.concurrent.c_2.w(reader, "images"),
            skuImages = skuImages ?: com.google.common.util.concurrent.c_2.w(reader, "skuImages")
        )
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: Product2) {
        writer.y("id")
        l2.c_2.a.u(writer, customScalarAdapters, value.id)
        writer.y("name")
        l2.c_2.a.u(writer, customScalarAdapters, value.name)
        writer.y("variantName")
        l2.c_2.e.u(writer, customScalarAdapters, value.variantName)
        writer.y("sku")
        l2.c_2.a.u(writer, customScalarAdapters, value.sku)
        writer.y("variantParentID")
        l2.c_2.e.u(writer, customScalarAdapters, value.variantParentID)
        writer.y("imageThumbnailURL")
        l2.c_2.e.u(writer, customScalarAdapters, value.imageThumbnailURL)
        writer.y("images")
        // The list fields are written with A rather than u, the same call that
        // StringArrayValueAdapter uses for its list.
        l2.c_2.a(l2.c_2.c(SizesAdapter2, false)).A(writer, customScalarAdapters, value.images)
        writer.y("skuImages")
        l2.c_2.a(l2.c_2.c(SizesAdapter, false)).A(writer, customScalarAdapters, value.skuImages)
    }
}
