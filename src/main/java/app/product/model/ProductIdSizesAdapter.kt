/*
 * Maps a SkuImage, made of an id and a nested Sizes1, to and from an object with the keys "id" and
 * "sizes". The nested value goes through ImageUrlsAdapter wrapped by l2.c_2.c with false, and the
 * same wrapping is used for reading and writing so both directions match.
 */
package app.product.model

import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object ProductIdSizesAdapter : a_2<SkuImage> {
    @JvmField
    val fieldNames = listOf("id", "sizes")

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): SkuImage {
        var id: String? = null
        var sizes: Sizes1? = null
        while (true) {
            when (reader.W(fieldNames)) {
                0 -> id = l2.c_2.a.i(reader, customScalarAdapters)
                1 -> sizes = l2.c_2.c(ImageUrlsAdapter, false).i(reader, customScalarAdapters)
                else -> break
            }
        }
        // Both fields are required; either one left unset reaches its own ?: fallback along with
        // its key name.
        return SkuImage(
            id = id ?: com.google.common.util.concurrent.c_2.w(reader, "id"),
            sizes = sizes ?: com.google.common.util.concurrent.c_2.w(reader, "sizes")
        )
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: SkuImage) {
        writer.y("id")
        l2.c_2.a.u(writer, customScalarAdapters, value.id)
        writer.y("sizes")
        l2.c_2.c(ImageUrlsAdapter, false).u(writer, customScalarAdapters, value.sizes)
    }
}
