/*
 * Converts an object with two string fields, productID and binLocationID, to and from the
 * RemoveProductFromBinLocation type, which RemoveProductFromBinLocationAdapter uses for its
 * response field. Both fields must appear, but their order in the input does not matter.
 */
package app.graphql.adapter5

import app.binlocation.RemoveProductFromBinLocation as RemoveProductFromBinLocationInput
import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ProductBinLocationInputAdapter : Adapter<RemoveProductFromBinLocationInput> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): RemoveProductFromBinLocationInput {
        var productID: String? = null

        var binLocationID: String? = null

        while (true) {
            // Index 0 fills productID and index 1 fills binLocationID, so reordering this list
            // would swap the two values.
            when (reader.selectName(listOf("productID", "binLocationID"))) {
                0 -> productID = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> binLocationID = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Arguments are evaluated in order, so when both keys are missing c_2.w is reached for
        // productID first.
        return RemoveProductFromBinLocationInput(
            productID = productID
                ?: c_2.w(reader, "productID"),
            binLocationID = binLocationID
                ?: c_2.w(reader, "binLocationID"),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RemoveProductFromBinLocationInput,
    ) {
        writer.name("productID")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.productID)

        writer.name("binLocationID")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.binLocationID)
    }
}
