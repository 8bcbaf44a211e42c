/*
 * Converts between a two-field JSON object and Image3: i reads keys until reader.W gives no match
 * in ResponseFieldNames, and u writes them back in the same id-then-url order. Both fields are
 * required, so reading fails when either is absent.
 */
package app.cyveren

import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import app.bravilio.Image3
import p2.e_2
import p2.f_2

object LinkAdapter : a_2<Image3> {
    val ResponseFieldNames = listOf(
        "id",
        "url",
    )

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): Image3 {
        var id: String? = null
        var url: String? = null

        while (true) {
            when (reader.W(ResponseFieldNames)) {
                0 -> {
                    id = c_2.a.i(reader, customScalarAdapters)
                }

                1 -> {
                    url = c_2.a.i(reader, customScalarAdapters)
                }

                else -> {
                    // Any reader.W result other than 0 or 1 ends the loop. A field seen twice
                    // keeps its last value.
                    return Image3(
                        id = id ?: throw com.google.common.util.concurrent.c_2.w(reader, "id"),
                        url = url ?: throw com.google.common.util.concurrent.c_2.w(reader, "url"),
                    )
                }
            }
        }
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: Image3) {
        writer.y("id")
        c_2.a.u(writer, customScalarAdapters, value.id)
        writer.y("url")
        c_2.a.u(writer, customScalarAdapters, value.url)
    }
}
