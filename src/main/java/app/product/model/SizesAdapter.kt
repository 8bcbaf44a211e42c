/*
 * Maps a SkuImage2 to and from an object whose only key "sizes" holds a nested object that
 * ThumbAdapter reads and writes. ProductVariantAdapter uses this adapter for each skuImages
 * element, so one element has the shape {"sizes": {"thumb": ...}}.
 */
package app.product.model

import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object SizesAdapter : a_2<SkuImage2> {
    @JvmField
    val fieldNames = listOf("sizes")

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): SkuImage2 {
        var sizes: ImageSizes? = null
        while (true) {
            when (reader.W(fieldNames)) {
                0 -> sizes = l2.c_2.c(ThumbAdapter, false).i(reader, customScalarAdapters)
                else -> break
            }
        }
        return SkuImage2(
            sizes = sizes ?: com.google.common.util.concurrent.c_2.w(reader, "sizes")
        )
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: SkuImage2) {
        writer.y("sizes")
        l2.c_2.c(ThumbAdapter, false).u(writer, customScalarAdapters, value.sizes)
    }
}
