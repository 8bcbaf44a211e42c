/*
 * Reads and writes the response data of the sublevel product assignment: a single object field
 * whose nested value is read and written through ProductIdAdapter. fromJson walks the field names
 * until the loop ends, then builds the data object, and toJson emits the same field name followed
 * by the nested object.
 */
package app.graphql.adapter5

import app.binlocation.AssignProductToBinLocationBySublevelsData
import app.binlocation.AssignProductToBinLocationBySublevels as AssignProductToBinLocationBySublevelsInput
import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/** Adapter for the AssignProductToBinLocationBySublevels response data */
object AssignProductToBinLocationBySublevelsAdapter : Adapter<AssignProductToBinLocationBySublevelsData> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): AssignProductToBinLocationBySublevelsData {
        var productBinLocationId: AssignProductToBinLocationBySublevelsInput? = null

        // Only index 0 is kept, and any other result of selectName leaves the loop. A repeated
        // field simply overwrites the value read earlier.
        while (true) when (reader.selectName(listOf("assignProductToBinLocationBySublevels"))) {
            0 -> productBinLocationId = Adapters.obj(ProductIdAdapter, false).fromJson(reader, customScalarAdapters)
            else -> break
        }

        return AssignProductToBinLocationBySublevelsData(
            assignProductToBinLocationBySublevels = productBinLocationId
                ?: c_2.w(reader, "assignProductToBinLocationBySublevels"),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AssignProductToBinLocationBySublevelsData,
    ) {
        // Only a name/value pair is written, so the enclosing JSON object must already be open
        // when this runs.
        writer.name("assignProductToBinLocationBySublevels")
        Adapters.obj(ProductIdAdapter, false).toJson(writer, customScalarAdapters, value.assignProductToBinLocationBySublevels)
    }
}
