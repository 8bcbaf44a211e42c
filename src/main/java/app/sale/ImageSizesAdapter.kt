/*
 * Converts Images22 to and from a two-field record of strings. i fills standard or thumb as
 * reader.W(FIELD_NAMES) gives 0 or 1, both through c_2.a, and leaves the loop on any other result;
 * both must then be set. u writes standard, then thumb, each name followed by its value.
 */
package app.sale

import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

internal object ImageSizesAdapter : a_2<Images22> {

    private val FIELD_NAMES = listOf(
        "standard", "thumb"
    )

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): Images22 {
        var standard: String? = null
        var thumb: String? = null
        while (true) {
            when (reader.W(FIELD_NAMES)) {
                0 -> standard = c_2.a.i(reader, customScalarAdapters)
                1 -> thumb = c_2.a.i(reader, customScalarAdapters)
                else -> break
            }
        }
        // Checks run standard before thumb, so when both are absent c_2.w is called with standard.
        if (standard == null) {
            com.google.common.util.concurrent.c_2.w(reader, "standard")
            throw NullPointerException()
        }
        if (thumb == null) {
            com.google.common.util.concurrent.c_2.w(reader, "thumb")
            throw NullPointerException()
        }
        return Images22(
            standard = standard,
            thumb = thumb)
    }

    override fun u(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: Images22
    ) {
        writer.y("standard")
        c_2.a.u(writer, customScalarAdapters, value.standard)
        writer.y("thumb")
        c_2.a.u(writer, customScalarAdapters, value.thumb)
    }
}
