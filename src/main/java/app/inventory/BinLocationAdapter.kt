/*
 * Builds a BinLocation from reader and writes one to writer. i loops on the index reader.W returns
 * for RESPONSE_NAMES: 0, 1 and 2 fill id, outletID and sublevels, and any other index ends the
 * loop and builds the result, so fields never matched stay null. u writes the same three names in
 * the same order, each followed by its value, with sublevels going through OutletLevelAdapter.
 */
package app.inventory

import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object BinLocationAdapter : a_2<BinLocation> {
    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): BinLocation {
        var id: String? = null
        var outletID: String? = null
        var sublevels: List<Sublevel>? = null

        while (true) {
            when (reader.W(RESPONSE_NAMES)) {
                0 -> id = c_2.e.i(reader, customScalarAdapters) as String?
                1 -> outletID = c_2.e.i(reader, customScalarAdapters) as String?
                2 -> sublevels = (c_2.b(c_2.a(c_2.c(OutletLevelAdapter, false)))
                    .i(reader, customScalarAdapters) as List<Sublevel>?)
                else -> return BinLocation(id, outletID, sublevels)
            }
        }
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: BinLocation) {
        writer.y("id")
        c_2.e.u(writer, customScalarAdapters, value.id)
        writer.y("outletID")
        c_2.e.u(writer, customScalarAdapters, value.outletID)
        writer.y("sublevels")
        c_2.b(c_2.a(c_2.c(OutletLevelAdapter, false)))
            .u(writer, customScalarAdapters, value.sublevels)
    }

    /**
     * This order fixes the 0, 1 and 2 indices that i switches on.
     */
    val RESPONSE_NAMES: List<String> =
        listOf<String>(*arrayOf<String>("id", "outletID", "sublevels"))
}
