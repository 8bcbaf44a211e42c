/*
 * Converts an object holding a single string, destinationBinLocationID, to and from the
 * ReassignProductBinLocationBySublevels type. ReassignProductBinLocationBySublevelsAdapter uses it
 * for the nested value of its response field.
 */
package app.graphql.adapter5

import app.binlocation.ReassignProductBinLocationBySublevels as ReassignProductBinLocationBySublevelsInput
import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object DestinationBinLocationIdAdapter : Adapter<ReassignProductBinLocationBySublevelsInput> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): ReassignProductBinLocationBySublevelsInput {
        var destinationBinLocationID: String? = null

        // The key must match destinationBinLocationID exactly, including the uppercase ID, to fill
        // the variable.
        while (true) when (reader.selectName(listOf("destinationBinLocationID"))) {
            0 -> destinationBinLocationID = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
        }

        // A missing key is passed to c_2.w along with the reader, so the type is never built with
        // a null ID.
        return ReassignProductBinLocationBySublevelsInput(
            destinationBinLocationID = destinationBinLocationID
                ?: c_2.w(reader, "destinationBinLocationID"),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ReassignProductBinLocationBySublevelsInput,
    ) {
        // Writes the key with the same capitalization fromJson expects, so the output reads back
        // unchanged.
        writer.name("destinationBinLocationID")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.destinationBinLocationID)
    }
}
