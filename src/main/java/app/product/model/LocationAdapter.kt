/*
 * Maps BinLocation to and from keys id, outletID and sublevels, all nullable. No field has a
 * fallback, so a missing key leaves that value null. sublevels goes through a composed adapter
 * around OutletInfoAdapter. It is built the same way for reading and writing, so both sides agree
 * on the list's shape.
 */
package app.product.model

import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object LocationAdapter : a_2<BinLocation> {
    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): BinLocation {
        var id: String? = null
        var outletID: String? = null
        var sublevels: List<Sublevel?>? = null

        while (true) {
            when (reader.W(responseNames)) {
                0 -> id = c_2.e.i(reader, customScalarAdapters) as String?
                1 -> outletID = c_2.e.i(reader, customScalarAdapters) as String?
                2 -> sublevels = c_2.b(c_2.a(c_2.c(OutletInfoAdapter, false))).i(reader, customScalarAdapters) as List<Sublevel?>?
                else -> break
            }
        }

        // The arguments are positional, so the order id, outletID, sublevels must match
        // BinLocation's constructor.
        return BinLocation(id, outletID, sublevels )
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: BinLocation) {
        writer.y("id")
        c_2.e.u(
            writer,
            customScalarAdapters,
            value.id,
        )
        writer.y("outletID")
        c_2.e.u(
            writer,
            customScalarAdapters,
            value.outletID,
        )
        writer.y("sublevels")
        c_2.b(c_2.a(c_2.c(OutletInfoAdapter, false))).u(
            writer,
            customScalarAdapters,
            value.sublevels as List<Sublevel>?,
        )
    }

    internal val responseNames = listOf("id", "outletID", "sublevels")
}
