/*
 * Maps a JSON object with one string field, id, to and from the BinLocationSublevelCreate input
 * type, which BinLocationSublevelCreateAdapter uses for its nested value.
 */
package app.graphql.adapter5

import app.binlocation.BinLocationSublevelCreate as BinLocationSublevelCreateInput
import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object BinLocationIdInputAdapter : Adapter<BinLocationSublevelCreateInput> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters
        ): BinLocationSublevelCreateInput {
            var id: String? = null

            while (true) {
                // A second id key in the same object replaces the first one read.
                when (reader.selectName(listOf("id"))) {
                    0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break       // no more fields
                }
            }

            // A missing id is handed to c_2.w together with the reader and the field name, rather
            // than passed on as null.
            return BinLocationSublevelCreateInput(
                id = id ?: c_2.w(reader, "id")
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: BinLocationSublevelCreateInput
        ) {
            writer.name("id")
            Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        }
    }
