/*
 * Converts a ChannelSale to and from a reader/writer stream. i fills channelSaleURL, channelSaleID
 * and channel by the index reader.W returns for RESPONSE_NAMES, and u writes the same three fields
 * back in list order. Only channelSaleID is required; the URL and the nested channel may be null.
 */
package app.sale

import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

public object ChannelSaleAdapter : a_2<ChannelSale> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "channelSaleURL",
        "channelSaleID",
        "channel",
    )

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): ChannelSale {
        var channelSaleURL: String? = null
        var channelSaleID: String? = null
        var channel: Channel2? = null
        while (true) {
            when (reader.W(RESPONSE_NAMES)) {
                0 -> channelSaleURL = c_2.e.i(reader, customScalarAdapters)
                1 -> channelSaleID = c_2.a.i(reader, customScalarAdapters)
                // The nested Channel2 is decoded by StoreAdapter, which requires its own storeURL,
                // channelType, paymentTypeID and name even though channel itself may be absent.
                2 -> channel = c_2.b(c_2.c(StoreAdapter, false)).i(reader, customScalarAdapters)
                else -> break
            }
        }

        return ChannelSale(
            channelSaleURL = channelSaleURL,
            channelSaleID = channelSaleID ?: com.google.common.util.concurrent.c_2.w(reader, "channelSaleID"),
            channel = channel,
        )
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: ChannelSale) {
        writer.y("channelSaleURL")
        c_2.e.u(writer, customScalarAdapters, value.channelSaleURL)

        writer.y("channelSaleID")
        c_2.a.u(writer, customScalarAdapters, value.channelSaleID)

        writer.y("channel")
        c_2.b(c_2.c(StoreAdapter, false)).u(writer, customScalarAdapters, value.channel)
    }
}
