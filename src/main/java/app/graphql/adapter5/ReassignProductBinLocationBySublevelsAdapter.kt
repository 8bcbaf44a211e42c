/*
 * Reads and writes the response of the sublevel reassignment call: one required field whose nested
 * object, carrying the destination bin location ID, goes through DestinationBinLocationIdAdapter.
 * fromJson keeps the last match of the field name and then builds ReassignProductBinLocationData.
 * toJson writes the name before handing the nested value to the same adapter.
 */
package app.graphql.adapter5

import app.binlocation.ReassignProductBinLocationBySublevels as ReassignProductBinLocationBySublevelsInput
import app.binlocation.ReassignProductBinLocationData
import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ReassignProductBinLocationBySublevelsAdapter : Adapter<ReassignProductBinLocationData> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ReassignProductBinLocationData {
        var productBinLocationId: ReassignProductBinLocationBySublevelsInput? = null

        // Unlike BinLocationSublevelCreateAdapter, no nullable wrapper is applied here, so the
        // field is treated as a required object.
        while (true) when (reader.selectName(listOf("reassignProductBinLocationBySublevels"))) {
            0 -> productBinLocationId =
                Adapters.obj(DestinationBinLocationIdAdapter, false).fromJson(reader, customScalarAdapters)
            else -> break
        }

        return ReassignProductBinLocationData(
            reassignProductBinLocationBySublevels = productBinLocationId
                ?: c_2.w(reader, "reassignProductBinLocationBySublevels"),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ReassignProductBinLocationData,
    ) {
        // fromJson expects the same field name, so output written here parses back.
        writer.name("reassignProductBinLocationBySublevels")
        Adapters.obj(DestinationBinLocationIdAdapter, false)
            .toJson(writer, customScalarAdapters, value.reassignProductBinLocationBySublevels)
    }
}
