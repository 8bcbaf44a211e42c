/*
 * Reads and writes a response holding the list of bin location sublevels, with each entry parsed
 * through BinLocationSublevelAdapter. The list itself is required, but entries inside it may be
 * null.
 */
package app.graphql.adapter5

import app.binlocation.BinLocationSublevel
import app.binlocation.BinLocationSublevelsData
import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object BinLocationSublevelListAdapter : Adapter<BinLocationSublevelsData> {
    private val FIELD_NAMES = listOf("binLocationSublevels")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BinLocationSublevelsData {
        var list: List<BinLocationSublevel?>? = null
        while (true) when (reader.selectName(FIELD_NAMES)) {
            // A payload such as [{...}, null] yields a two-element list whose second item is null.
            0 -> list = Adapters.list(Adapters.nullable(Adapters.obj(BinLocationSublevelAdapter, false)))
                .fromJson(reader, customScalarAdapters)
            else -> break
        }
        // An empty array is still a present value, so only a missing field goes to c_2.w.
        return BinLocationSublevelsData(
            binLocationSublevels = list ?: c_2.w(reader, "binLocationSublevels")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BinLocationSublevelsData) {
        writer.name("binLocationSublevels")
        Adapters.list(Adapters.nullable(Adapters.obj(BinLocationSublevelAdapter, false)))
            .toJson(writer, customScalarAdapters, value.binLocationSublevels)
    }
}
