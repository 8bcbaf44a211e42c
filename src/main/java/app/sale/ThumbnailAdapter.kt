/*
 * Converts ThumbnailImages, whose one field, thumb, is read and written through the l2.c_2.a
 * adapter.
 */
package app.sale

import com.apollographql.apollo.api.CustomScalarAdapters

object ThumbnailAdapter : l2.a_2<ThumbnailImages> {
    val RESPONSE_NAMES = listOf("thumb")

    override fun i(reader: p2.e_2, customScalarAdapters: CustomScalarAdapters): ThumbnailImages {
        var thumb: String? = null

        while (true) {
            when (reader.W(RESPONSE_NAMES)) {
                // Only branch 0, thumb, is kept; any other result ends the loop.
                0 -> thumb = l2.c_2.a.i(reader, customScalarAdapters)
                else -> break
            }
        }

        // If thumb was never set, c_2.w is called with the reader and "thumb".
        return ThumbnailImages(
            thumb = thumb ?: com.google.common.util.concurrent.c_2.w(reader, "thumb")
        )
    }

    override fun u(
        writer: p2.f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: ThumbnailImages,
    ) {
        writer.y("thumb")
        l2.c_2.a.u(writer, customScalarAdapters, value.thumb)
    }
}
