/*
 * Reads and writes the response of the sublevel creation call: a single field whose value is
 * either null or an object with an id, handled by BinLocationIdInputAdapter. Unlike the other
 * response adapters here, fromJson accepts an absent field.
 */
package app.graphql.adapter5

import app.binlocation.BinLocationSublevelCreateData
import app.binlocation.BinLocationSublevelCreate as BinLocationSublevelCreateInput
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object BinLocationSublevelCreateAdapter : Adapter<BinLocationSublevelCreateData> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): BinLocationSublevelCreateData {
        var data: BinLocationSublevelCreateInput? = null

        while (true) {
            when (reader.selectName(listOf("binLocationSublevelCreate"))) {
                // Wrapping the object adapter in nullable is what lets a null field value through
                // instead of requiring an object.
                0 -> data =
                    Adapters.nullable(Adapters.obj(BinLocationIdInputAdapter, false))
                        .fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The field is nullable, so a missing value stays null
        return BinLocationSublevelCreateData(
            binLocationSublevelCreate = data
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: BinLocationSublevelCreateData
    ) {
        // The field name is always written, even when the value is null.
        writer.name("binLocationSublevelCreate")
        Adapters.nullable(Adapters.obj(BinLocationIdInputAdapter, false))
            .toJson(writer, customScalarAdapters, value.binLocationSublevelCreate)
    }
}
