/*
 * Reads and writes the response of the product removal call: one required field whose object,
 * holding productID and binLocationID, is handled by ProductBinLocationInputAdapter. The field
 * name must be present for fromJson to build RemoveProductFromBinLocationData from the reader.
 * toJson writes that name and then the nested pair of IDs.
 */
package app.graphql.adapter5

import app.binlocation.RemoveProductFromBinLocationData
import app.binlocation.RemoveProductFromBinLocation as RemoveProductFromBinLocationInput
import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object RemoveProductFromBinLocationAdapter : Adapter<RemoveProductFromBinLocationData> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): RemoveProductFromBinLocationData {
        var productBinLocationInput: RemoveProductFromBinLocationInput? = null

        // Any result other than 0 from selectName leaves the loop, so parsing of this object stops
        // there.
        while (true) when (reader.selectName(listOf("removeProductFromBinLocation"))) {
            0 -> productBinLocationInput =
                Adapters.obj(ProductBinLocationInputAdapter, false).fromJson(reader, customScalarAdapters)
            else -> break
        }

        return RemoveProductFromBinLocationData(
            removeProductFromBinLocation = productBinLocationInput
                ?: c_2.w(reader, "removeProductFromBinLocation"),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: RemoveProductFromBinLocationData,
    ) {
        writer.name("removeProductFromBinLocation")
        Adapters.obj(ProductBinLocationInputAdapter, false)
            .toJson(writer, customScalarAdapters, value.removeProductFromBinLocation)
    }
}
