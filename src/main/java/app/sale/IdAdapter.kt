/*
 * Converts a JSON object holding one id string to and from a ReturnFor. Reading goes through
 * Adapters.StringAdapter, and writing emits the same key through the same adapter.
 */
package app.sale

import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object IdAdapter : Adapter<ReturnFor> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReturnFor {
        var id: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A repeated id key replaces the earlier value, and the first result other than 0
                // ends the loop.
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // If no id key was seen, or it decoded to null, the value comes from c_2.w with the reader
        // and "id".
        return ReturnFor(
            id = id ?: c_2.w(reader, "id"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReturnFor) {
        // No beginObject or endObject is called here, so the caller owns the object boundaries.
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
    }

    private val RESPONSE_NAMES = listOf("id")
}
