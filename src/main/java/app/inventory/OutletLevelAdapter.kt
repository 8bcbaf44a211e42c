/*
 * Reads an outlet sublevel object with id, outletId, level and name into Sublevel, and writes the
 * same four keys back. The read loop assigns each value by its index in fieldNames and stops on
 * any other result from reader.W. It then fails the read when any of the four keys is absent.
 */
package app.inventory

import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object OutletLevelAdapter : a_2<Sublevel> {
    /**
     * Positions here must match the when branches in i: moving "level" from index 2 without
     * renumbering the branches would store it in another variable.
     */
    val fieldNames = listOf("id", "outletId", "level", "name")

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): Sublevel {
        var id: String? = null
        var outletId: String? = null
        var level: Int? = null
        var name: String? = null

        while (true) {
            when (reader.W(fieldNames)) {
                0 -> id = c_2.a.i(reader, customScalarAdapters)
                1 -> outletId = c_2.a.i(reader, customScalarAdapters)
                // Only level goes through c_2.b; the three text fields share c_2.a, and u uses the
                // same pair for each key.
                2 -> level = c_2.b.i(reader, customScalarAdapters)
                3 -> name = c_2.a.i(reader, customScalarAdapters)
                else -> break
            }
        }
        // Required fields: a missing one fails the read
        if (id == null) {
            com.google.common.util.concurrent.c_2.w(reader, "id")
        }
        if (outletId == null) {
            com.google.common.util.concurrent.c_2.w(reader, "outletId")
        }
        if (level == null) {
            com.google.common.util.concurrent.c_2.w(reader, "level")
        }
        if (name == null) {
            com.google.common.util.concurrent.c_2.w(reader, "name")
        }
        return Sublevel(
            id = id,
            outletId = outletId,
            level = level,
            name = name,
        )
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: Sublevel) {
        writer.y("id")
        c_2.a.u(writer, customScalarAdapters, value.id)
        writer.y("outletId")
        c_2.a.u(writer, customScalarAdapters, value.outletId)
        writer.y("level")
        c_2.b.u(writer, customScalarAdapters, value.level)
        writer.y("name")
        c_2.a.u(writer, customScalarAdapters, value.name)
    }
}
