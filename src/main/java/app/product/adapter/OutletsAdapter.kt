/*
 * Reads and writes an OutletsModel, whose single outlets field holds a list of ItemOutlet objects
 * converted one by one by OutletEntryAdapter. No rewind happens here, since nothing else reads
 * this object.
 */
package app.product.adapter

import app.products.ItemOutlet
import app.products.OutletsModel
import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object OutletsAdapter : Adapter<OutletsModel> {

    private val RESPONSE_NAMES = listOf("outlets")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OutletsModel {
        var outlets: List<ItemOutlet>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // An outlets key that appears twice keeps the later list.
                0 -> outlets = Adapters.list(Adapters.obj(OutletEntryAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // outlets is required; if the key was never seen, the result of c_2.w is used instead.
        return OutletsModel(
                outlets ?: c_2.w(reader, "outlets")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OutletsModel) {
        writer.name("outlets")
        Adapters.list(Adapters.obj(OutletEntryAdapter, true)).toJson(writer, customScalarAdapters, value.outlets)
    }
}
