/*
 * Handles the single optional channel of a ChannelSale, passing the nested object to
 * ChannelAdapter through the l2.Adapters obj and nullable wrappers in both directions.
 */
package app.graphql.adapters

object ChannelWrapperAdapter : com.apollographql.apollo.api.Adapter<ChannelSale> {
    val FIELD_NAMES = listOf("channel")
    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: ChannelSale) {
        writer.name("channel")
        l2.Adapters.nullable(l2.Adapters.obj(ChannelAdapter, false)).toJson(writer, customScalarAdapters, value.channel)
    }

    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): ChannelSale {
        var channel: Channel2? = null
        // Unlike the required fields in the other adapters, a missing or null channel is not
        // routed to c_2.w. The value stays null and ChannelSale is built with it.
        loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> channel =
                    l2.Adapters.nullable(l2.Adapters.obj(ChannelAdapter, false)).fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return ChannelSale(
            channel = channel
        )
    }
}
