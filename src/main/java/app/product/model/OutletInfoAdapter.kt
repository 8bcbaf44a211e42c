/*
 * Maps a Sublevel with id, outletId, level and name to and from an object with those four keys.
 * The case numbers in the reading loop line up with positions in fieldNames: 0 is id, 1 is
 * outletId, 2 is level and 3 is name.
 */
package app.product.model

import l2.a_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object OutletInfoAdapter : a_2<Sublevel> {
    @JvmField
    val fieldNames = listOf("id", "outletId", "level", "name")

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): Sublevel {
        var id: String? = null
        var outletId: String? = null
        var level: Int? = null
        var name: String? = null
        while (true) {
            // Reordering fieldNames without also changing these case numbers would put values in
            // the wrong fields.
            when (reader.W(fieldNames)) {
                0 -> id = l2.c_2.a.i(reader, customScalarAdapters)
                1 -> outletId = l2.c_2.a.i(reader, customScalarAdapters)
                // level is the only Int field and uses l2.c_2.b here and in the writer below,
                // while the three strings use l2.c_2.a.
                2 -> level = l2.c_2.b.i(reader, customScalarAdapters)
                3 -> name = l2.c_2.a.i(reader, customScalarAdapters)
                else -> break
            }
        }
        return Sublevel(
            id = id ?: com.google.common.util.concurrent.c_2.w(reader, "id"),
            outletId = outletId ?: com.google.common.util.concurrent.c_2.w(reader, "outletId"),
            level = level ?: com.google.common.util.concurrent.c_2.w(reader, "level"),
            name = name ?: com.google.common.util.concurrent.c_2.w(reader, "name")
        )
    }

    /**
     * Writing always emits the keys in fieldNames order, whatever order they were read in.
     */
    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: Sublevel) {
        writer.y("id")
        l2.c_2.a.u(writer, customScalarAdapters, value.id)
        writer.y("outletId")
        l2.c_2.a.u(writer, customScalarAdapters, value.outletId)
        writer.y("level")
        l2.c_2.b.u(writer, customScalarAdapters, value.level)
        writer.y("name")
        l2.c_2.a.u(writer, customScalarAdapters, value.name)
    }
}
