/*
 * Converts an OutletNode2 with the same steps as the ItemOutlet adapter. It reads __typename,
 * rewinds, and lets OutletFragmentAdapter.read consume the object again; on output it writes
 * __typename and then the fragment.
 */
package app.product.adapter

import app.product.model.OutletFragmentAdapter
import app.products.OutletNode2
import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object OutletNodeAdapter : Adapter<OutletNode2> {

    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OutletNode2 {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Rewinding puts the reader back at the object's first field, so the fragment read sees
        // the whole object and not only what the loop left.
        reader.rewind()
        val outletFragment = OutletFragmentAdapter.read(reader, customScalarAdapters)
        return OutletNode2(
                typename ?: c_2.w(reader, "__typename"),
                outletFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OutletNode2) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        // The writer is passed as is, matching the unwrapped reader used in fromJson.
        OutletFragmentAdapter.write(writer, customScalarAdapters, value.outletFragment)
    }
}
