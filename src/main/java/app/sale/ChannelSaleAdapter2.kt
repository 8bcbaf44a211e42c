/*
 * Maps a ChannelSale2 to and from a stream of named fields. i collects channelSaleURL,
 * channelSaleID and channel from the reader in any order and then builds the object. u writes the
 * same three names in a fixed order and hands the nested channel to StoreAdapter2 in both
 * directions.
 */
package app.sale

import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object ChannelSaleAdapter2 : a_2<ChannelSale2> {
    /**
     * Each name's position is the index that the when in i matches, so reordering this list means
     * renumbering those branches.
     */
    val responseNames =
        listOf(
            "channelSaleURL",
            "channelSaleID",
            "channel"
        )

    override fun i(
        reader: e_2,
        customScalarAdapters: CustomScalarAdapters
    ): ChannelSale2 {
        var channelSaleURL: String? = null
        var channelSaleID: String? = null
        var channel: Channel3? = null
        while (true) {
            when (reader.W(responseNames)) {
                0 -> channelSaleURL = c_2.e.i(reader, customScalarAdapters)
                1 -> channelSaleID = c_2.a.i(reader, customScalarAdapters)
                2 -> channel = c_2.b(c_2.c(StoreAdapter2, false)).i(reader, customScalarAdapters)
                else -> break
            }
        }
        // Only channelSaleID falls back to c_2.w when it is absent; the other two stay null.
        return ChannelSale2(
            channelSaleURL,
            channelSaleID ?: com.google.common.util.concurrent.c_2.w(reader, "channelSaleID"),
            channel
        )
    }

    override fun u(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: ChannelSale2
    ) {
        writer.y("channelSaleURL")
        c_2.e.u(writer, customScalarAdapters, value.channelSaleURL)

        writer.y("channelSaleID")
        c_2.a.u(writer, customScalarAdapters, value.channelSaleID)

        writer.y("channel")
        c_2.b(c_2.c(StoreAdapter2, false)).u(writer, customScalarAdapters, value.channel)
    }
}
