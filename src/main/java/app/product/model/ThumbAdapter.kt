/*
 * Maps an ImageSizes to and from an object with the single key "thumb", which SizesAdapter nests
 * under its "sizes" key.
 */
package app.product.model

import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object ThumbAdapter : a_2<ImageSizes> {
    @JvmField
    val fieldNames = listOf("thumb")

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): ImageSizes {
        var thumb: String? = null
        while (true) {
            when (reader.W(fieldNames)) {
                0 -> thumb = l2.c_2.a.i(reader, customScalarAdapters)
                else -> break
            }
        }
        // thumb is required: if the loop ends without assigning it, the key name "thumb" and the
        // reader are passed to the ?: fallback call.
        return ImageSizes(
            thumb = thumb ?: com.google.common.util.concurrent.c_2.w(reader, "thumb")
        )
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: ImageSizes) {
        writer.y("thumb")
        l2.c_2.a.u(writer, customScalarAdapters, value.thumb)
    }
}
