/*
 * Converts Images12, which holds only a thumb string, to and from a one-field record; i sets thumb
 * through c_2.a whenever reader.W(FIELD_NAMES) gives 0, and u writes the thumb name, then its
 * value.
 */
package app.sale

import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

internal object ThumbAdapter : a_2<Images12> {

    private val FIELD_NAMES = listOf(
        "thumb"
    )

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): Images12 {
        var thumb: String? = null
        while (true) {
            when (reader.W(FIELD_NAMES)) {
                0 -> thumb = c_2.a.i(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without any thumb entry the read calls c_2.w with the field name, then throws
        // NullPointerException.
        if (thumb == null) {
            com.google.common.util.concurrent.c_2.w(reader, "thumb")
            throw NullPointerException()
        }
        return Images12(
            thumb = thumb)
    }

    override fun u(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: Images12
    ) {
        writer.y("thumb")
        c_2.a.u(writer, customScalarAdapters, value.thumb)

    }
}
