/*
 * Converts an object with one string field, productID, to and from the
 * AssignProductToBinLocationBySublevels type. AssignProductToBinLocationBySublevelsAdapter reads
 * and writes its response field through it.
 */
package app.graphql.adapter5

import app.binlocation.AssignProductToBinLocationBySublevels as AssignProductToBinLocationBySublevelsInput
import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

/** Adapter for the object holding a productID */
object ProductIdAdapter : Adapter<AssignProductToBinLocationBySublevelsInput> {

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): AssignProductToBinLocationBySublevelsInput {
        var productID: String? = null

        // For input {"productID":"a","productID":"b"} the later value, b, is the one kept.
        while (true) when (reader.selectName(listOf("productID"))) {
            0 -> productID = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
            else -> break
        }

        // An empty string is a present value and passes through, and only an absent key goes to
        // c_2.w.
        return AssignProductToBinLocationBySublevelsInput(
            productID = productID ?: c_2.w(reader, "productID"),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: AssignProductToBinLocationBySublevelsInput,
    ) {
        // Must be called inside an already open JSON object, since only the name/value pair is
        // written.
        writer.name("productID")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.productID)
    }
}
