/*
 * Reads and writes an Image2 as an object with the single key "thumb", using the same l2.c_2.a
 * call for the string in both directions.
 */
package app.product.model

import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object ImageAdapter : a_2<Image2> {
    @JvmField
    val fieldNames = listOf("thumb")

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): Image2 {
        var thumb: String? = null
        while (true) {
            when (reader.W(fieldNames)) {
                0 -> thumb = l2.c_2.a.i(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only a thumb left unassigned when the loop ends reaches the ?: fallback, which receives
        // the reader and the key name.
        return Image2(
            thumb = thumb ?: com.google.common.util.concurrent.c_2.w(reader, "thumb")
        )
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: Image2) {
        writer.y("thumb")
        l2.c_2.a.u(writer, customScalarAdapters, value.thumb)
    }
}
