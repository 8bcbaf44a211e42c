/*
 * Converts an ItemOutlet: __typename is read, then the reader is rewound and
 * OutletFragmentAdapter.read parses the same object into outletFragment. Writing mirrors this with
 * __typename followed by OutletFragmentAdapter.write.
 */
package app.product.adapter

import app.product.model.OutletFragmentAdapter
import app.products.ItemOutlet
import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object OutletEntryAdapter : Adapter<ItemOutlet> {

    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ItemOutlet {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        reader.rewind()
        // Unlike the custom-field wrappers, the reader goes to OutletFragmentAdapter.read
        // directly, not through p2.e_2.of.
        val outletFragment = OutletFragmentAdapter.read(reader, customScalarAdapters)
        // If __typename never appeared, c_2.w is consulted only after the fragment read has
        // finished.
        return ItemOutlet(
                typename ?: c_2.w(reader, "__typename"),
                outletFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ItemOutlet) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        OutletFragmentAdapter.write(writer, customScalarAdapters, value.outletFragment)
    }
}
