/*
 * Reads and writes ImageFragment values. i stores id and images by their index in RESPONSE_NAMES
 * until another index ends the loop, then builds the fragment, and u writes both fields under the
 * same names. Both methods wrap ImageAdapter in the same c_2.c, c_2.b and c_2.a chain, so read and
 * write stay in the same shape.
 */
package app.product.model

import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object ProductImagesAdapter : a_2<ImageFragment> {
    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): ImageFragment {
        var id: String? = null
        var images: List<Image2?>? = null

        while (true) {
            when (reader.W(RESPONSE_NAMES)) {
                0 -> id = c_2.a.i(reader, customScalarAdapters)
                1 -> images = c_2.a(c_2.b(c_2.c(ImageAdapter, false))).i(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both fields are required; a missing one is passed to c_2.w with its name.
        return ImageFragment(
            id = id ?: com.google.common.util.concurrent.c_2.w(reader, "id"),
            images = images ?: com.google.common.util.concurrent.c_2.w(reader, "images")
        )
    }

    override fun u(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: ImageFragment,
    ) {
        writer.y("id")
        c_2.a.u(writer, customScalarAdapters, value.id)
        writer.y("images")
        c_2.a(c_2.b(c_2.c(ImageAdapter, false))).u(writer, customScalarAdapters, value.images)
    }

    val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "images"
    )
}
