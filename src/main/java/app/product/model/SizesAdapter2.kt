/*
 * Reads and writes an Image4 whose one required key, sizes, is a nested object handled by
 * ThumbFragmentAdapter wrapped in c_2.c with false. No c_2.b wrapper is used. A sizes key that
 * never appears leaves the local null and throws via c_2.w, and writing always emits the key.
 */
package app.product.model

import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object SizesAdapter2 : a_2<Image4> {
    @JvmField
    val RESPONSE_NAMES: List<String> = listOf("sizes")

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): Image4 {
        var sizes: ThumbnailSizes? = null

        loop@ while (true) {
            when (reader.W(RESPONSE_NAMES)) {
                0 -> sizes = c_2.c(ThumbFragmentAdapter, false).i(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        if (sizes == null) {
            throw com.google.common.util.concurrent.c_2.w(reader, "sizes")
        }

        return Image4(
            sizes = sizes
        )
    }

    override fun u(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        `value`: Image4,
    ) {
        writer.y("sizes")
        c_2.c(ThumbFragmentAdapter, false).u(writer, customScalarAdapters, value.sizes)
    }
}
