/*
 * Converts Image3 to and from keys id and sizes. The sizes object is handled by ImageUrlsAdapter
 * wrapped by c_2.c with false, the same wrapper on read and write. Both fields are required, and
 * either one missing falls back to c_2.w for its key.
 */
package app.product.model

import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object SizedImageAdapter : a_2<Image3> {
    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): Image3 {
        var id: String? = null
        var sizes: Sizes1? = null

        while (true) {
            when (reader.W(responseNames)) {
                0 -> id = c_2.a.i(reader, customScalarAdapters) as String
                // Unlike the id branch there is no cast here; the wrapped adapter's result goes
                // straight into the Sizes1 local.
                1 -> sizes = c_2.c(ImageUrlsAdapter, false).i(reader, customScalarAdapters)
                else -> break
            }
        }

        return Image3(
            id = id ?: com.google.common.util.concurrent.c_2.w(reader, "id"),
            sizes = sizes ?: com.google.common.util.concurrent.c_2.w(reader, "sizes")
        )
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: Image3) {
        writer.y("id")
        c_2.a.u(
            writer,
            customScalarAdapters,
            value.id,
        )
        writer.y("sizes")
        c_2.c(ImageUrlsAdapter, false).u(
            writer,
            customScalarAdapters,
            value.sizes,
        )
    }

    internal val responseNames = listOf("id", "sizes")
}
