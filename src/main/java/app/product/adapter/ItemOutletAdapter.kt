/*
 * Converts a ProductOutletModel: __typename is read first, then the reader is rewound so
 * CustomFieldFragmentAdapter.parse reads the same object into customFieldFragment. Writing emits
 * __typename and then whatever CustomFieldFragmentAdapter.write adds, with no field name between
 * them.
 */
package app.product.adapter

import app.product.model.CustomFieldFragmentAdapter
import app.products.ProductOutletModel
import com.google.common.util.concurrent.c_2
import com.apollographql.apollo.api.Adapter
import l2.Adapters
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.json.JsonReader
import com.apollographql.apollo.api.json.JsonWriter

object ItemOutletAdapter : Adapter<ProductOutletModel> {

    private val RESPONSE_NAMES = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProductOutletModel {
        var typename: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Without the rewind the fragment parse would start after the fields the loop has already
        // consumed.
        reader.rewind()
        val customFieldFragment = CustomFieldFragmentAdapter.parse(p2.e_2.of(reader), customScalarAdapters)
        // An absent __typename reaches c_2.w only after the fragment has been parsed.
        return ProductOutletModel(
                typename ?: c_2.w(reader, "__typename"),
                customFieldFragment
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProductOutletModel) {
        writer.name("__typename")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
        CustomFieldFragmentAdapter.write(p2.f_2.of(writer), customScalarAdapters, value.customFieldFragment)
    }
}
