/*
 * Converts a Channel2 store record to and from a reader/writer stream, and is used by
 * ChannelSaleAdapter for its nested channel. i collects five fields by the index reader.W returns
 * for RESPONSE_NAMES. storeURL, channelType, paymentTypeID and name are required, while metadata
 * may be null. u writes them back in list order with the same adapters used for reading.
 */
package app.sale

import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

public object StoreAdapter : a_2<Channel2> {
    public val RESPONSE_NAMES: List<String> = listOf(
        "storeURL",
        "channelType",
        "metadata",
        "paymentTypeID",
        "name",
    )

    override fun i(reader: e_2, customScalarAdapters: CustomScalarAdapters): Channel2 {
        var storeURL: String? = null
        var channelType: String? = null
        var metadata: Any? = null
        var paymentTypeID: String? = null
        var name: String? = null
        while (true) {
            when (reader.W(RESPONSE_NAMES)) {
                0 -> storeURL = c_2.a.i(reader, customScalarAdapters)
                1 -> channelType = c_2.a.i(reader, customScalarAdapters)
                // metadata is typed Any? and read through c_2.i rather than the adapter used for
                // the four string fields, so its shape is left to that adapter.
                2 -> metadata = c_2.i.i(reader, customScalarAdapters)
                3 -> paymentTypeID = c_2.a.i(reader, customScalarAdapters)
                4 -> name = c_2.a.i(reader, customScalarAdapters)
                else -> break
            }
        }

        // Any of the four required fields still null goes to c_2.w with its name, while metadata
        // is passed through even when absent.
        return Channel2(
            storeURL = storeURL ?: com.google.common.util.concurrent.c_2.w(reader, "storeURL"),
            channelType = channelType ?: com.google.common.util.concurrent.c_2.w(reader, "channelType"),
            metadata = metadata,
            paymentTypeID = paymentTypeID ?: com.google.common.util.concurrent.c_2.w(reader, "paymentTypeID"),
            name = name ?: com.google.common.util.concurrent.c_2.w(reader, "name"),
        )
    }

    override fun u(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: Channel2) {
        writer.y("storeURL")
        c_2.a.u(writer, customScalarAdapters, value.storeURL)

        writer.y("channelType")
        c_2.a.u(writer, customScalarAdapters, value.channelType)

        writer.y("metadata")
        c_2.i.u(writer, customScalarAdapters, value.metadata)

        writer.y("paymentTypeID")
        c_2.a.u(writer, customScalarAdapters, value.paymentTypeID)

        writer.y("name")
        c_2.a.u(writer, customScalarAdapters, value.name)
    }
}
