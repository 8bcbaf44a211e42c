/*
 * Converts a Channel3 to and from a stream of named fields and serves ChannelSaleAdapter2 for its
 * channel field. i gathers the five fields in any arrival order before constructing, and u writes
 * them back in list order. storeURL, channelType, paymentTypeID and name are required, while
 * metadata passes through as an untyped value that may be null.
 */
package app.sale

import l2.a_2
import l2.c_2
import com.apollographql.apollo.api.CustomScalarAdapters
import p2.e_2
import p2.f_2

object StoreAdapter2 : a_2<Channel3> {
    /**
     * Indices here are the when branches in i, so keep both in step.
     */
    val responseNames =
        listOf(
            "storeURL",
            "channelType",
            "metadata",
            "paymentTypeID",
            "name"
        )

    override fun i(
        reader: e_2,
        customScalarAdapters: CustomScalarAdapters
    ): Channel3 {
        var storeURL: String? = null
        var channelType: String? = null
        var metadata: Any? = null
        var paymentTypeID: String? = null
        var name: String? = null
        // Repeated names overwrite earlier values, and an index outside 0..4 stops reading.
        while (true) {
            when (reader.W(responseNames)) {
                0 -> storeURL = c_2.a.i(reader, customScalarAdapters)
                1 -> channelType = c_2.a.i(reader, customScalarAdapters)
                2 -> metadata = c_2.i.i(reader, customScalarAdapters)
                3 -> paymentTypeID = c_2.a.i(reader, customScalarAdapters)
                4 -> name = c_2.a.i(reader, customScalarAdapters)
                else -> break
            }
        }
        // Each required field still missing after the loop goes to c_2.w with its own name. These
        // are evaluated in argument order, so the storeURL fallback runs first.
        return Channel3(
            storeURL ?: com.google.common.util.concurrent.c_2.w(reader, "storeURL"),
            channelType ?: com.google.common.util.concurrent.c_2.w(reader, "channelType"),
            metadata,
            paymentTypeID ?: com.google.common.util.concurrent.c_2.w(reader, "paymentTypeID"),
            name ?: com.google.common.util.concurrent.c_2.w(reader, "name")
        )
    }

    override fun u(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: Channel3
    ) {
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
