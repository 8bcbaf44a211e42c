/*
 * Reads and writes Image2, an object whose only field is a required url string.
 * ProductVariantAdapter uses it for each element of images.
 */
package app.cyveren

import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import app.bravilio.Image2
import p2.e_2
import p2.f_2

object UrlAdapter : a_2<Image2> {
    val ResponseFieldNames = listOf(
        "url",
    )

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): Image2 {
        var url: String? = null

        while (true) {
            when (reader.W(ResponseFieldNames)) {
                0 -> {
                    url = c_2.a.i(reader, customScalarAdapters)
                }

                else -> {
                    // Any reader.W result other than 0 ends the object. A missing url throws via
                    // com.google.common.util.concurrent.c_2.w rather than returning an Image2 with
                    // null.
                    return Image2(
                        url = url ?: throw com.google.common.util.concurrent.c_2.w(reader, "url"),
                    )
                }
            }
        }
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: Image2) {
        writer.y("url")
        c_2.a.u(writer, customScalarAdapters, value.url)
    }
}
