/*
 * Reads and writes an OutletsHolder, whose only field, outlets, is a list whose elements are
 * converted one by one by OutletNodeAdapter. There is no rewind, because no fragment shares this
 * object.
 */
package app.product.adapter

import app.products.OutletNode2
import app.products.OutletsHolder
import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object OutletsListAdapter : Adapter<OutletsHolder> {

    private val RESPONSE_NAMES = listOf("outlets")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OutletsHolder {
        var outlets: List<OutletNode2>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Each element object passes through OutletNodeAdapter, which rewinds within that
                // element to read its outlet fragment.
                0 -> outlets = Adapters.list(Adapters.obj(OutletNodeAdapter, true)).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return OutletsHolder(
                outlets ?: c_2.w(reader, "outlets")
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: OutletsHolder) {
        writer.name("outlets")
        // The same element adapter is used as on input, so each element is written as __typename
        // followed by its outlet fragment.
        Adapters.list(Adapters.obj(OutletNodeAdapter, true)).toJson(writer, customScalarAdapters, value.outlets)
    }
}
