/*
 * Converts a bin location sublevel object with four fields, three strings and one integer, between
 * JSON and BinLocationSublevel. fromJson collects whichever known fields appear, in any order, and
 * then requires all four. toJson writes them back in the fixed order id, outletId, level, name.
 * BinLocationSublevelListAdapter uses it for each list item.
 */
package app.graphql.adapter5

import app.binlocation.BinLocationSublevel
import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object BinLocationSublevelAdapter : Adapter<BinLocationSublevel> {
    /**
     * Indexes in this list must match the branches in fromJson, so moving a name changes which
     * variable it fills.
     */
    private val FIELD_NAMES = listOf("id", "outletId", "level", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): BinLocationSublevel {
        var id: String? = null
        var outletId: String? = null
        var level: Int? = null
        var name: String? = null
        // Fields may arrive in any order, for example name before id, because each is matched by
        // its index. Any other result ends the loop.
        while (true) when (reader.selectName(FIELD_NAMES)) {
            0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
            1 -> outletId = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
            2 -> level = Adapters.IntAdapter.fromJson(reader, customScalarAdapters)
            3 -> name = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
        }
        return BinLocationSublevel(
            id = id ?: c_2.w(reader, "id"),
            outletId = outletId ?: c_2.w(reader, "outletId"),
            level = level ?: c_2.w(reader, "level"),
            name = name ?: c_2.w(reader, "name"),
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: BinLocationSublevel) {
        writer.name("id"); Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("outletId"); Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.outletId)
        writer.name("level"); Adapters.IntAdapter.toJson(writer, customScalarAdapters, value.level)
        writer.name("name"); Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
