/*
 * Writes a Channel2 as an object with two string fields, name then channelType, and rebuilds it
 * field by field on reading, where both fields are required.
 */
package app.graphql.adapters

object ChannelAdapter : com.apollographql.apollo.api.Adapter<Channel2> {
    val FIELD_NAMES = listOf("name", "channelType")
    override fun toJson(writer: com.apollographql.apollo.api.json.JsonWriter, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters, value: Channel2) {
        writer.name("name")
       l2.Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("channelType")
        l2.Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.channelType)
    }
    override fun fromJson(reader: com.apollographql.apollo.api.json.JsonReader, customScalarAdapters: com.apollographql.apollo.api.CustomScalarAdapters): Channel2 {
        var name: String? = null
        var channelType: String? = null
        // Each selectName result picks a slot by its index in FIELD_NAMES, with 0 for name and 1
        // for channelType. Any other result ends the loop.
        loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
                0 -> name = l2.Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> channelType = l2.Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A field that is still null after the loop is handed to c_2.w, together with the reader
        // and its field name, in place of a value.
        return Channel2(
            name = name ?: com.google.common.util.concurrent.c_2.w(reader,
                "name"),
            channelType = channelType ?: com.google.common.util.concurrent.c_2.w(
                reader,
                "channelType"
            )
        )
    }
}
